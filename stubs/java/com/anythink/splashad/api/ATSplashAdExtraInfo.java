// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: the extra data of a splash
// dismissal (none here).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
