package app.pushups;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts the ad view for a unit into the given container and requests its ad.
 */
public final class NativeAdLoader {
    private final Activity activity;
    private final LinearLayout container;

    public NativeAdLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void loadAd(String unitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
