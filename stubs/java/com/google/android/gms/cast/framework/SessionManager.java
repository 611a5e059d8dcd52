// Stand-in for Google Play services Cast (com.google.android.gms.cast.framework.SessionManager):
// only the members this app calls. No receiver is ever found here, so there is no session to end.
package com.google.android.gms.cast.framework;

public class SessionManager {

    SessionManager() {
    }

    public void endCurrentSession(boolean stopCasting) {
    }
}
