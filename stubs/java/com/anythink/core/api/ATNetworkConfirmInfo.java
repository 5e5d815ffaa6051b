// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: the download-confirm data the
// listeners receive. This stand-in has no downloads, so it is never sent.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
