// Stand-in for the DJX short-drama SDK, which no registry serves: the app's provider of custom ad
// views. The stand-in shows no ads between episodes, so it asks the provider for nothing.
package com.bytedance.sdk.djx.interfaces.listener;

public interface IDJXDramaAdCustomProvider {
}
