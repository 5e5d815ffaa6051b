// Stand-in for the DJX short-drama SDK, which no registry serves: a drama of the SDK's catalogue
// and, in the unlock callbacks, the episode (index) concerned.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public int index;
    public String title;
    public String coverImage;
    public int total;
    public String type;

    public DJXDrama(long id, String title, String coverImage, int total, String type) {
        this.id = id;
        this.title = title;
        this.coverImage = coverImage;
        this.total = total;
        this.type = type;
    }
}
