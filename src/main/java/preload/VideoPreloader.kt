/*
 * Keeps one preloader per process that downloads up to about a megabyte of each feed video on a
 * single daemon thread. It keeps the file only when the whole video fitted. preload registers one
 * task per url and starts it unless the pager is moving. onScrolling stops the tasks behind the
 * swipe, and onScrollIdle starts those for the next two pages ahead. getPlayUrl cancels the url's
 * own task and returns the finished file's path if there is one, else the url. The worker never
 * touches the cache map; it only reads and sets each task's volatile flags.
 */
package preload

import android.content.Context
import xyz.doikki.videoplayer.util.L
import java.io.File
import java.io.IOException
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * Fetches the start of the videos of the pages near the one playing into the app's cache dir, one
 * at a time on a background thread, so that a short video is played from its file once it is
 * whole. Tasks are keyed by url; those behind the swipe stop while the pager moves, and those
 * ahead of it start when it rests.
 */
class VideoPreloader private constructor(context: Context) {

    /**
     * Cache files live in a "video-cache" folder under the app's cache dir, created here if it is
     * missing.
     */
    val urlProvider = UrlProvider(File(context.cacheDir, "video-cache").apply { mkdirs() })

    /**
     * Holds one task per url for the preloader's whole life; release is the only place that
     * empties it.
     */
    val cache: MutableMap<String, PreloadTask> = HashMap()
    val preloadTasks get() = cache

    /**
     * One daemon thread runs the tasks one after another in the order they were submitted, and it
     * never keeps the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "video-preload").apply { isDaemon = true } }
    private var scrolling = false

    fun preload(position: Int, url: String) {
        // A url that already has a finished file or a task is skipped, so calling preload again
        // for the same page does nothing.
        if (isCached(url) || cache.containsKey(url)) return
        val task = PreloadTask(position, url, urlProvider.cacheFile(url))
        cache[url] = task
        // While the pager is scrolling, the task is only recorded; onScrollIdle starts it later if
        // its page lies ahead.
        if (!scrolling) task.start()
    }

    fun addPreloadTask(position: Int, url: String) = preload(position, url)

    /**
     * Only a video that was fetched whole is renamed to this name, so a file here means the
     * complete video.
     */
    fun isCached(url: String) = urlProvider.cacheFile(url).isFile

    /** The url to play from; its own preload stops, as the player now fetches it. */
    fun getPlayUrl(url: String): String {
        // Setting the flag makes a running task stop at its next buffer read and drop its partial
        // file.
        cache[url]?.isCanceled = true
        return urlProvider.toPlayUrl(url)
    }

    /** While the pager moves, the tasks not ahead of position in the swipe's direction stop. */
    fun onScrolling(position: Int, backward: Boolean) {
        scrolling = true
        for (task in cache.values) {
            // Forward at page 5, the tasks for pages 0 to 5 stop. Backward at page 5, the tasks
            // for page 5 and beyond stop.
            if (if (backward) task.position >= position else task.position <= position) task.isCanceled = true
        }
    }

    fun onPageDragging(position: Int, backward: Boolean) = onScrolling(position, backward)

    /** Once the pager rests, the tasks of the next PRELOAD_PAGES pages in the swipe's direction start. */
    fun onScrollIdle(position: Int, backward: Boolean) {
        scrolling = false
        // Forward at page 5 the range is 6..7. Backward at page 5 it is 3 and 4, because until
        // leaves out the end.
        val ahead = if (backward) position - PRELOAD_PAGES until position else position + 1..position + PRELOAD_PAGES
        for (task in cache.values) {
            // start ignores a task that is running or that finished without being cancelled, so
            // only new or stopped tasks are submitted.
            if (task.position in ahead && !isCached(task.url)) task.start()
        }
    }

    fun onPageIdle(position: Int, backward: Boolean) = onScrollIdle(position, backward)

    fun release() {
        // Tasks still queued see the flag and return at once when the executor reaches them.
        for (task in cache.values) task.isCanceled = true
        cache.clear()
    }

    /** Maps a url to its file in the cache. */
    class UrlProvider(private val dir: File) {
        fun cacheFile(url: String): File {
            val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            // MD5 gives 16 bytes, written as 32 lowercase hex digits. %02x keeps the leading zero,
            // and Java's formatter prints a negative byte as its unsigned value.
            return File(dir, digest.joinToString("") { "%02x".format(it) })
        }

        /** The cached file once it is whole, else the url itself. */
        fun toPlayUrl(url: String): String {
            val file = cacheFile(url)
            return if (file.isFile) file.absolutePath else url
        }
    }

    /**
     * Fetches up to PRELOAD_BYTES of url; a video that ends within them is kept as file.
     * loading and isRunning: fetching now; finished: the last fetch has ended; cancelled,
     * isCanceled and ready (the player has taken the url over) stop it.
     */
    inner class PreloadTask(val position: Int, val url: String, private val file: File) : Runnable {
        @Volatile var isRunning = false
        @Volatile var finished = false
        @Volatile var isCanceled = false
        var loading by this::isRunning
        var cancelled by this::isCanceled
        var ready by this::isCanceled

        /** Starts a new task, or again one that was stopped; one that ran to its end stays done. */
        fun start() {
            // A task cancelled while still running can't be restarted until its finally block
            // clears isRunning.
            if (isRunning || (finished && !isCanceled)) return
            // The flags are reset before the task is submitted, so the cancel check at the top of
            // run sees this new request, not the old stop.
            isCanceled = false
            finished = false
            isRunning = true
            executor.execute(this)
        }

        override fun run() {
            // Bytes go to a sibling ".part" file, so the final name only appears when a complete
            // download is renamed.
            val part = File(file.path + ".part")
            try {
                if (isCanceled) return
                var whole = false
                URL(url).openConnection().apply { connectTimeout = TIMEOUT_MS; readTimeout = TIMEOUT_MS }.getInputStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var total = 0
                        // The loop stops on cancel or once total reaches PRELOAD_BYTES. A file is
                        // kept only if the stream ends before that size.
                        while (!isCanceled && total < PRELOAD_BYTES) {
                            val n = input.read(buffer)
                            // A negative count means the stream has ended, so the whole video has
                            // been written.
                            if (n < 0) {
                                whole = true
                                break
                            }
                            output.write(buffer, 0, n)
                            total += n
                        }
                    }
                }
                // A video longer than PRELOAD_BYTES, or a fetch that was cancelled, leaves whole
                // false, and its bytes are thrown away.
                if (whole) part.renameTo(file)
            } catch (e: IOException) {
                L.w("preload $url: $e")
            } finally {
                // After a successful rename the .part name no longer exists, so this only removes
                // an incomplete download. finished is set in every case, including a failed
                // connection.
                part.delete()
                isRunning = false
                finished = true
            }
        }
    }

    companion object {
        const val PRELOAD_PAGES = 2
        const val PRELOAD_BYTES = 1024 * 1024
        const val TIMEOUT_MS = 15_000

        @Volatile private var instance: VideoPreloader? = null

        /**
         * Double-checked locking on the volatile field creates a single preloader. It keeps the
         * application context, not the caller's context.
         */
        fun getInstance(context: Context): VideoPreloader =
            instance ?: synchronized(this) {
                instance ?: VideoPreloader(context.applicationContext).also { instance = it }
            }

        fun attach(context: Context) = getInstance(context)
    }
}
