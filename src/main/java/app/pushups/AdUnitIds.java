/*
 * Returns fixed ad unit id strings, one for each ad format: banner, interstitial, rewarded and
 * native. Each value can be read either through the static methods or through the Companion
 * instance.
 */
package app.pushups;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdUnitIds {
    public static final Companion Companion = new Companion(null);

    public static final String getBannerId() {
        return "ca-app-pub-0000000000000000/0000000001";
    }

    public static final String getInterstitialId() {
        return "ca-app-pub-0000000000000000/0000000002";
    }

    /**
     * Each Companion getter calls the matching static getter, discards its result and returns its
     * own copy of the same literal, so the two places have to be edited together.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getBannerId() {
            AdUnitIds.getBannerId();
            return "ca-app-pub-0000000000000000/0000000001";
        }

        public final String getInterstitialId() {
            AdUnitIds.getInterstitialId();
            return "ca-app-pub-0000000000000000/0000000002";
        }

        public final String getRewardedId() {
            AdUnitIds.getRewardedId();
            return "ca-app-pub-0000000000000000/0000000003";
        }

        public final String getNativeId() {
            AdUnitIds.getNativeId();
            return "ca-app-pub-0000000000000000/0000000004";
        }
    }

    public static final String getRewardedId() {
        return "ca-app-pub-0000000000000000/0000000003";
    }

    public static final String getNativeId() {
        return "ca-app-pub-0000000000000000/0000000004";
    }
}
