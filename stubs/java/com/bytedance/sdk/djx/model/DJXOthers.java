// Stand-in for the DJX short-drama SDK, which no registry serves: the extra data of a service
// answer (none here).
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
