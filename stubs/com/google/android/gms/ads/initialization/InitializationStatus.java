// Stand-in for the Google Mobile Ads SDK: initialization status (the stand-in reports none).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
