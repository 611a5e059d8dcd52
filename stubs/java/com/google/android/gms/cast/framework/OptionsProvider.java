// Stand-in for Google Play services Cast (com.google.android.gms.cast.framework.OptionsProvider):
// only the members this app calls. The app class named in the manifest that gives the cast options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {

    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
