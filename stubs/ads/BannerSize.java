// Stand-in for the ad SDK's banner size: the given width in dp, a fixed banner height.
package ads;

import android.content.Context;

public class BannerSize {
    public final int widthDp;
    public final int heightDp;

    public BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static BannerSize adaptiveForWidth(Context context, int widthDp) {
        return new BannerSize(widthDp, 50);
    }
}
