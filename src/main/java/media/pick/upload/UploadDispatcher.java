/*
 * Runs uploads of picked media files on a cached thread pool, with one task per source path,
 * sending to Qiniu when uploadType is 1 and to OBS for any other value. submit reuses the task
 * registered under the path key or builds a new one, registers it, and executes it; cancel flags
 * the task and unregisters it; release clears the map, stops the pool and drops the singleton.
 * Tasks report by mutating the shared MediaInfoEntity and posting a FileUploadEvent on the default
 * EventBus: state 2 with each progress report, state 3 with progress 100 on success, state 1 on
 * failure. A finished task stays registered, so a later submit for the same path runs that same
 * task object again.
 */
package media.pick.upload;

import cn.pelnevik.business.common.mediapick.data.FileUploadEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.www.covermedia.event.BaseEvent;

import app.module.ModuleManager;

import cn.pelnevik.lib.common.utils.FileUtils2;

import com.obs.services.ObsClient;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.UploadFileRequest;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UploadDispatcher
{

    /**
     * Compresses non-GIF images in its constructor, then uploads the result with Qiniu's
     * UploadManager under the entity's token.
     */
    private class QiniuUploadTask extends UploadTask
    {

        private UploadOptions uploadOptions;
        private UploadManager uploadManager;

        public QiniuUploadTask(
                MediaInfoEntity entity )
        {
            super( entity );
            this.entity = entity;
            this.path = entity.getPath();

            // A compression exception is caught and printed, so the upload falls back to the
            // original path.
            if ( !entity.isGIF() && entity.isImage() )
            {
                try
                {
                    ImageCompressor compressor = new ImageCompressor();
                    // compressToOutput returns the source itself when it already fits, so path may
                    // remain unchanged.
                    path = compressor.compressToOutput( new File( path ) ).getAbsolutePath();
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
            // comPath records the file that is actually uploaded, whether compressed or original.
            entity.setComPath( path );

            uploadOptions = new UploadOptions( null,
                                               entity.getMimeType(),
                                               false,
                                               new UpProgressHandler()
                                               {
                                                   @Override
                                                   public void progress(
                                                           String key,
                                                           double percent )
                                                   {
                                                       // Qiniu reports a fraction from 0 to 1, so 0.456
                                                       // becomes 45.6 and rounds to 46.
                                                       int progress = Math.round( (float)percent * 100 );

                                                       BaseEvent event = new FileUploadEvent();
                                                       entity.setProgress( progress );
                                                       // The same entity object is posted each time, so
                                                       // subscribers see its later mutations too.
                                                       entity.setState( 2 );
                                                       event.data = entity;
                                                       EventBus.getDefault().post( event );
                                                   }
                                               },
                                               new UpCancellationSignal()
                                               {
                                                   @Override
                                                   public boolean isCancelled()
                                                   {
                                                       // Qiniu polls this through the signal; cancel sets
                                                       // the flag from another thread.
                                                       return cancelled;
                                                   }
                                               } );

            // Records upload progress in the parent of the app root directory; the recorder stays
            // null when creating it throws.
            FileRecorder recorder = null;
            try
            {
                File file = FileUtils2.getRootDir( ModuleManager.getInstance().getApplication() );
                recorder = new FileRecorder( file.getParent() );
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }

            // Files above 1 MiB (1,048,576 bytes) are sent in 512 KiB chunks. Timeouts are in
            // seconds.
            // A storage stand-in named by the settings replaces Qiniu's own hosts (plain http).
            String standIn = standInUploadHost();
            Configuration config = new Configuration.Builder().chunkSize( 512 * 1024 )
                                                              .putThreshhold( 1024 * 1024 )                         
                                                              .connectTimeout( 10 )                               
                                                              .useHttps( standIn == null )                                   
                                                              .responseTimeout( 60 )                               
                                                              .recorder( recorder )                               
                                                              .zone( standIn == null ? new AutoZone() : new FixedZone( new String[]{ standIn } ) ) 
                                                              .build();
            uploadManager = new UploadManager( config );

        }

        @Override
        public void run()
        {
            // Blocks nothing here: put returns at once and the handler below reports the outcome.
            uploadManager.put( path, null, entity.getToken(), new UpCompletionHandler()
            {
                @Override
                public void complete(
                        String key,
                        ResponseInfo info,
                        JSONObject response )
                {
                    BaseEvent event = new FileUploadEvent();
                    // Any response that is not OK marks the entity failed with state 1 and leaves
                    // its last progress value.
                    if ( info.isOK() )
                    {
                        entity.setProgress( 100 );
                        entity.setState( 3 );
                    }
                    else
                    {
                        entity.setState( 1 );
                    }
                    event.data = entity;
                    EventBus.getDefault().post( event );
                }
            }, uploadOptions );
        }
    }

    /**
     * Uploads the original, uncompressed path through an OBS client built from the entity's access
     * keys, security token and endpoint.
     */
    private class ObsUploadTask extends UploadTask
    {
        private ObsClient           obsClient;
        private UploadFileRequest   uploadRequest;


        public ObsUploadTask(
                MediaInfoEntity entity )
        {
            super( entity );
            this.obsClient = new ObsClient( entity.getAk(),
                                            entity.getSk(),
                                            entity.getSecurityToken(),
                                            entity.getEndPoint() );

            // The entity's token serves as the object key in the named bucket.
            this.uploadRequest = new UploadFileRequest( entity.getBucketName(), entity.getToken() );
            uploadRequest.setUploadFile( path );
            // Sends up to five parts at once in 1 MiB parts, keeps a checkpoint so the upload can
            // resume, and reports progress after every 1 MiB transferred.
            uploadRequest.setTaskNum( 5 );
            uploadRequest.setPartSize( 1024 * 1024 );
            uploadRequest.setEnableCheckpoint( true );
            uploadRequest.setProgressInterval( 1024 * 1024 );
            uploadRequest.setProgressListener( new ProgressListener()
            {
                @Override
                public void progressChanged(
                        ProgressStatus status )
                {
                    int progress = status.getTransferPercentage();
                    long size = status.getTotalBytes();

                    BaseEvent event = new FileUploadEvent();
                    entity.setProgress( progress );
                    entity.setState( 2 );
                    // Stores the size in KiB, truncated: 2,500,000 bytes gives 2441.
                    entity.setSize( (int)( size / 1024 ) );
                    event.data = entity;
                    EventBus.getDefault().post( event );
                }
            } );
        }

        @Override
        public void run()
        {
            try
            {
                // uploadFile blocks the executor thread until the whole upload ends or throws.
                int statusCode = obsClient.uploadFile( uploadRequest ).getStatusCode();
                BaseEvent event = new FileUploadEvent();
                // Any status below 300 counts as success, unless the task was cancelled.
                if ( statusCode < 300 && !cancelled )
                {
                    entity.setProgress( 100 );
                    entity.setState( 3 );
                }
                else
                {
                    entity.setState( 1 );
                }
                
                event.data = entity;
                EventBus.getDefault().post( event );
            }
            catch ( Exception e )
            {
                e.printStackTrace();
                BaseEvent event = new FileUploadEvent();
                entity.setState( 1 );
                event.data = entity;
                EventBus.getDefault().post( event );
            }

        }


        /**
         * Sets the flag first, so that run reports failure even if the upload finishes, and then
         * closes the client.
         */
        @Override
        public void cancel()
        {
            super.cancel();
            try
            {
                obsClient.close();
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Base task that holds the entity, its original path and the cancellation flag shared by both
     * upload kinds.
     */
    private class UploadTask implements Runnable
    {
        protected MediaInfoEntity entity;
        protected String          path;
        /**
         * Volatile, because cancel runs on the caller's thread while the flag is read on upload
         * threads.
         */
        protected volatile boolean cancelled;

        public UploadTask(
                MediaInfoEntity entity )
        {
            this.entity = entity;
            this.path = entity.getPath();
        }

        public void cancel()
        {
            cancelled = true;
        }

        @Override
        public void run()
        {
        }
    }

    /**
     * System property naming the storage stand-in's upload address, e.g. "127.0.0.1:8080/upload".
     * Without it, a set covermedia.baseUrl (the stand-in API server) gets the uploads at its
     * "upload" path; with neither, Qiniu's own hosts do.
     */
    public static final String UPLOAD_HOST_PROPERTY = "covermedia.uploadHost";

    static String standInUploadHost()
    {
        String host = System.getProperty( UPLOAD_HOST_PROPERTY );
        String base = System.getProperty( "covermedia.baseUrl" );
        if ( TextUtils.isEmpty( host ) && !TextUtils.isEmpty( base ) )
        {
            host = base.replaceAll( "/+$", "" ) + "/upload";
        }
        return TextUtils.isEmpty( host ) ? null : host.replaceFirst( "^https?://", "" );
    }

    private static UploadDispatcher       instance;
    /**
     * A plain HashMap keyed by taskKey and touched by whichever thread calls submit, cancel or
     * release.
     */
    private HashMap<String, UploadTask>   tasks = new HashMap<String, UploadTask>();
    /**
     * Static and created lazily by submit; it is replaced after release or shutdown.
     */
    private static ExecutorService        executor;

    private UploadDispatcher()
    {
        initialize();
    }

    private void initialize()
    {

    }

    /**
     * After release sets instance to null, the next call builds a fresh dispatcher with an empty
     * task map.
     */
    public static UploadDispatcher getInstance()
    {
        if ( instance == null )
        {
            synchronized ( UploadDispatcher.class )
            {
                if ( instance == null )
                {
                    instance = new UploadDispatcher();
                }
            }
        }
        return instance;
    }

    private String taskKey( MediaInfoEntity entity )
    {
        // The key depends only on the original path, so entities sharing a path share one task.
        return "tag=" + entity.getPath();
    }

    /**
     * Does nothing for an unregistered entity; after a cancel, the next submit builds a fresh
     * task.
     */
    public void cancel( MediaInfoEntity entity )
    {
        String taskTag = taskKey( entity );
        if ( tasks.containsKey( taskTag ) )
        {
            UploadTask task = tasks.get( taskTag );
            task.cancel();
            tasks.remove( taskTag );
        }
    }

    public void release()
    {
        tasks.clear();
        if ( executor != null )
        {
            // shutdownNow interrupts running tasks but does not call their cancel, so their flags
            // stay unset.
            executor.shutdownNow();
            executor = null;
        }
        instance = null;
    }

    /**
     * The Qiniu constructor compresses the image on the calling thread, before any work reaches
     * the executor.
     */
    public void submit( MediaInfoEntity entity,
            int uploadType )
    {
        UploadTask task;
        String taskTag = taskKey( entity );
        // A registered task is reused even if uploadType differs from the one it was built with.
        if ( tasks.containsKey( taskTag ) )
        {
            task = tasks.get( taskTag );
        }
        else
        {
            if ( uploadType == 1 )
            {
                task = new QiniuUploadTask( entity );
            }
            else
            {
                task = new ObsUploadTask( entity );
            }
        }
        tasks.put( taskTag, task );
        // Creates a new pool on the first submit and again after release or shutdown.
        if ( executor == null || executor.isShutdown() )
        {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute( task );
    }
}
