// Stand-in for Google Play services Cast (com.google.android.gms.cast.framework.SessionProvider):
// only the members this app calls. Makes sessions for one kind of receiver.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {

    private final String category;

    protected SessionProvider(String category) {
        this.category = category;
    }

    public final String getCategory() {
        return category;
    }
}
