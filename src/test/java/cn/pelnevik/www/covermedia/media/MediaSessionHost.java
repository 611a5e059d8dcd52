/*
 * Robolectric shadows that carry media-session traffic inside the test process through three
 * static registries shared by all instances. Each shadowed MediaSession constructor records its
 * session, each controller constructor records its shadow, and setMetadata stores a session's
 * latest metadata. Setting metadata posts it to every controller with the same token, and a
 * controller's getMetadata reads it back through a token lookup. TransportControls calls find
 * their controller's session by reflection and invoke that session's callback stub with the app's
 * package, pid and uid as the caller.
 */
package cn.pelnevik.www.covermedia.media;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.service.media.MediaBrowserService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What a device's media session service does between the app's MediaControllers and its MediaSession,
 * which Robolectric leaves out: a controller's transport commands reach the session's callback, and the
 * metadata the session publishes reaches the controllers of its token. Plus binding the app's media
 * browser service as the system does when the app's MediaBrowser connects. Tests using it name the
 * three shadows in @Config(shadows = ...).
 */
public final class MediaSessionHost {
    /**
     * Every MediaSession constructed while the Session shadow is active, in creation order;
     * sessionOf searches it.
     */
    private static final List<MediaSession> sessions = new ArrayList<>();
    /**
     * The Controller shadows, not the real controllers, because delivery calls
     * executeOnMetadataChanged on the shadow.
     */
    private static final List<Controller> controllers = new ArrayList<>();
    /**
     * The metadata each session set last; a session that never set any maps to nothing, so
     * getMetadata gives null.
     */
    private static final java.util.Map<MediaSession, MediaMetadata> metadataOf = new java.util.HashMap<>();

    private MediaSessionHost() {
    }

    /** Creates the service and answers a bind to it with its browser binder, as the system would. */
    public static <T extends Service> T bindMediaBrowserService(Class<T> type) {
        // The action is the one MediaBrowser binds with, and setClass makes the intent explicit to
        // this service.
        Intent intent = new Intent(MediaBrowserService.SERVICE_INTERFACE).setClass(RuntimeEnvironment.getApplication(), type);
        // create() runs the service's onCreate before onBind is asked for its binder.
        T service = Robolectric.buildService(type, intent).create().get();
        // Registers the binder, so a later bindService with an equal intent connects to this
        // service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                intent.getComponent(), service.onBind(intent));
        return service;
    }

    /**
     * A linear scan that matches tokens by equals. With no match it throws, reporting how many
     * sessions exist.
     */
    private static MediaSession sessionOf(MediaSession.Token token) {
        for (MediaSession session : sessions) {
            if (session.getSessionToken().equals(token)) {
                return session;
            }
        }
        throw new IllegalStateException("no session for " + token + " among " + sessions.size());
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Override
        @Implementation
        protected void __constructor__(Context context, String tag) {
            super.__constructor__(context, tag);
            // The real object is injected before the constructor shadow runs, so the registered
            // session is the one the app holds.
            sessions.add(session);
        }

        @Implementation
        protected void __constructor__(Context context, String tag, android.os.Bundle sessionInfo) {
            // Nothing in the superclass shadows this constructor, so the real constructor is
            // called directly through a @Direct reflector, which skips this shadow and avoids
            // calling itself.
            reflector(Constructor.class, session).__constructor__(context, tag, sessionInfo);
            sessions.add(session);
        }

        @ForType(MediaSession.class)
        interface Constructor {
            @Direct
            void __constructor__(Context context, String tag, android.os.Bundle sessionInfo);
        }

        /** The system hands the session's metadata to its controllers, each on the main thread. */
        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // Stored before delivery, so a callback that calls getMetadata already sees the new
            // value.
            metadataOf.put(session, metadata);
            // Iterates over a copy, so controllers created while the loop runs do not disturb it.
            for (Controller controller : new ArrayList<>(controllers)) {
                if (controller.controller.getSessionToken().equals(session.getSessionToken())) {
                    // Each delivery is posted and runs only when the main looper runs, not inside
                    // setMetadata.
                    new Handler(Looper.getMainLooper()).post(() -> controller.executeOnMetadataChanged(metadata));
                }
            }
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            // Registers the shadow after super has set its token, so the token comparison in
            // setMetadata works.
            controllers.add(this);
        }

        /** A controller reads the metadata its session published last. */
        @Override
        @Implementation
        protected MediaMetadata getMetadata() {
            // Throws through sessionOf when the token's session was never constructed under this
            // shadow.
            return metadataOf.get(sessionOf(controller.getSessionToken()));
        }
    }

    /** A controller's commands arrive at its session's callback stub, as the system delivers them. */
    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class Controls {
        /**
         * Typed as Object, since the inner class is named only by its string.
         */
        @RealObject
        private Object controls;

        private MediaSession.CallbackStub stub() {
            try {
                // this$0 is the inner class's reference to its enclosing MediaController.
                Field outer = controls.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                MediaSession session = sessionOf(((MediaController) outer.get(controls)).getSessionToken());
                // mCbStub is the session's binder stub that receives commands; calling its methods
                // enters the same path as commands from another process.
                Field stub = MediaSession.class.getDeclaredField("mCbStub");
                stub.setAccessible(true);
                return (MediaSession.CallbackStub) stub.get(session);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Every command reports the app's own package, pid and uid as the caller.
         */
        private static String caller() {
            return RuntimeEnvironment.getApplication().getPackageName();
        }

        @Implementation
        protected void play() {
            stub().onPlay(caller(), Process.myPid(), Process.myUid());
        }

        @Implementation
        protected void playFromMediaId(String mediaId, android.os.Bundle extras) {
            stub().onPlayFromMediaId(caller(), Process.myPid(), Process.myUid(), mediaId, extras);
        }

        @Implementation
        protected void pause() {
            stub().onPause(caller(), Process.myPid(), Process.myUid());
        }

        @Implementation
        protected void stop() {
            stub().onStop(caller(), Process.myPid(), Process.myUid());
        }

        @Implementation
        protected void skipToNext() {
            stub().onNext(caller(), Process.myPid(), Process.myUid());
        }

        @Implementation
        protected void skipToPrevious() {
            stub().onPrevious(caller(), Process.myPid(), Process.myUid());
        }

        @Implementation
        protected void seekTo(long position) {
            // The position is passed on unchanged.
            stub().onSeekTo(caller(), Process.myPid(), Process.myUid(), position);
        }
    }
}
