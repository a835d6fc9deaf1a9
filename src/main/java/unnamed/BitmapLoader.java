/*
 * Runs a frame-by-frame bitmap loading loop on the main thread. loadNextFrame gets the next delay
 * from frameCache, advances it, and starts an uncached request into a BitmapResponse target. When
 * the bitmap arrives, the target posts itself to the main-looper handler for its target time.
 * LoaderMessageCallback then calls onFrameReady, which returns the old bitmap to the pool,
 * notifies listeners, queues the previous target for clearing and loads the next frame. isStarted,
 * isRunning, isCancelled and pendingRequest gate the loop: a frame that arrives while stopped is
 * parked and replayed by the next loadNextFrame.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Loads frames one after another through the image request pipeline and notifies listeners
 * whenever a new frame is ready.
 */
public class BitmapLoader {
	public final Handler handler;
	public final List<FrameListener> frameListeners = new ArrayList<>();
	public final BitmapPool bitmapPool;
	public final BitmapFrameSource frameCache;
	public final ThumbnailLoader requestManager;
	public BitmapResponse previousRequest;
	public boolean isCancelled;
	public boolean isStarted;
	public boolean isRunning;
	public BitmapResponse pendingRequest;
	public ImageRequestBuilder<Bitmap> requestBuilder;
	public Bitmap currentBitmap;
	public int sampleSize;
	public int bitmapWidth;
	public int bitmapHeight;
	public BitmapResponse currentRequest;
	public ResourceTransformation<Bitmap> bitmapTarget;

	public BitmapLoader(
			ImageLoader imageLoader,
			BitmapFrameSource frameCache,
			int width,
			int height,
			ResourceTransformation<Bitmap> transformation,
			Bitmap bitmap) {
		BitmapPool bitmapPool = imageLoader.bitmapPool;
		// Two managers come from the same base context: the first is kept to clear finished
		// targets, and the second only backs the request builder.
		ThumbnailLoader requestManager = ImageLoader.with(imageLoader.context.getBaseContext());
		ThumbnailLoader bitmapRequestManager = ImageLoader.with(imageLoader.context.getBaseContext());
		ImageRequestBuilder builder = new ImageRequestBuilder(
				bitmapRequestManager.imageLoader,
				bitmapRequestManager,
				Bitmap.class,
				bitmapRequestManager.context)
				.apply(ThumbnailLoader.BITMAP_OPTIONS);
		// Frames skip the disk and memory caches and are decoded at width by height, so every
		// frame is a fresh decode at that size.
		ImageRequestBuilder requestBuilder = builder
				.apply(((ImageOptions) new ImageOptions()
						.diskCacheStrategy(CacheStrategy.NONE)
						.skipMemoryCache(true)
						.onlyRetrieveFromCache(false))
						.override(width, height));
		this.requestManager = requestManager;
		// Because the handler is bound to the main looper, both the delayed frame messages and
		// onFrameReady run on the main thread.
		this.handler =
				new Handler(Looper.getMainLooper(), new LoaderMessageCallback());
		this.bitmapPool = bitmapPool;
		this.requestBuilder = requestBuilder;
		this.frameCache = frameCache;
		// Must run after requestBuilder is assigned, because setFrame applies the transformation
		// onto that builder.
		setFrame(transformation, bitmap);
	}

	public final void loadNextFrame() {
		// Keeps at most one request in flight and does nothing until the loader is started.
		if (!isStarted || isRunning) {
			return;
		}
		// A frame parked while the loader was stopped is delivered now, and no new request is
		// started in this call.
		if (pendingRequest != null) {
			BitmapResponse pendingRequest = this.pendingRequest;
			this.pendingRequest = null;
			onFrameReady(pendingRequest);
			return;
		}

		isRunning = true;
		// The next frame's delay in milliseconds; uptimeMillis matches the clock
		// sendMessageAtTime uses.
		int delay = frameCache.getNextDelay();
		// For example, a delay of 100 at uptime 5000 gives targetTime 5100, the moment the
		// finished frame's message is dispatched.
		long targetTime = SystemClock.uptimeMillis() + delay;

		frameCache.advance();
		// The target keeps the handler and targetTime so it can post itself when its bitmap
		// arrives.
		currentRequest = new BitmapResponse(handler, frameCache.getWidth(), targetTime);
		// A random signature gives each request a distinct cache key, so the pipeline does not
		// hand back an earlier frame's result.
		ImageRequestBuilder request = requestBuilder
				.apply((ImageOptions) new ImageOptions().signature(new ModelKey(Math.random())));
		request.model = frameCache;
		request.isModelSet = true;
		// The frame source itself is the model, and results are delivered into currentRequest
		// through the main-thread executor.
		request.into(currentRequest, null, request, Executors2.mainThreadExecutor);
	}

	/**
	 * Sets the transformation and the frame that is shown until the next frame has been loaded.
	 */
	public void setFrame(ResourceTransformation<Bitmap> transformation, Bitmap bitmap) {
		// Both arguments must be non-null, or a NullPointerException with this message is thrown
		// before any field changes.
		this.bitmapTarget = Objects.requireNonNull(transformation, "Argument must not be null");
		this.currentBitmap = Objects.requireNonNull(bitmap, "Argument must not be null");
		// The transformation is folded into the builder, so every later frame request applies it.
		requestBuilder =
				requestBuilder.apply(new ImageOptions().transform(transformation, true));
		sampleSize = Constants.sizeOf(bitmap);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
	}

	@VisibleForTesting
	public void onFrameReady(BitmapResponse bitmapResponse) {
		// Cleared first so that the loadNextFrame call at the end can start the next request.
		isRunning = false;

		// Once cancelled, the arriving frame is posted for clearing and the loop stops here
		// without loading another frame.
		if (isCancelled) {
			handler.obtainMessage(LoaderMessageCallback.MSG_CLEAR, bitmapResponse).sendToTarget();
			return;
		}

		// While stopped, the frame is parked in pendingRequest instead of shown, and loadNextFrame
		// replays it later.
		if (!isStarted) {
			this.pendingRequest = bitmapResponse;
			return;
		}

		// A target whose load was cleared has a null bitmap, so display is skipped but the next
		// frame is still loaded.
		if (bitmapResponse.bitmap != null) {
			if (currentBitmap != null) {
				bitmapPool.put(currentBitmap);
				currentBitmap = null;
			}

			// The previous target is cleared only after the listeners have switched to the new
			// frame, and the clear goes through the handler rather than running inline.
			final BitmapResponse toClear = this.previousRequest;
			this.previousRequest = bitmapResponse;

			// Walking backwards lets a listener remove itself inside onFrameChanged without
			// causing a remaining listener to be skipped.
			for (int i = frameListeners.size() - 1; i >= 0; i--) {
				FrameListener frameListener = frameListeners.get(i);
				frameListener.onFrameChanged();
			}

			if (toClear != null) {
				handler.obtainMessage(LoaderMessageCallback.MSG_CLEAR, toClear).sendToTarget();
			}
		}

		loadNextFrame();
	}

	public interface FrameListener {
		/*
		 * Called when a frame has been changed.
		 */
		void onFrameChanged();
	}

	@VisibleForTesting
	public static class BitmapResponse extends SimpleTarget {
		public final int index;

		public final long targetTime;
		public final Handler handler;
		public Bitmap bitmap;

		public BitmapResponse(Handler handler, int index, long targetTime) {
			super(Integer.MIN_VALUE, Integer.MIN_VALUE);
			this.handler = handler;
			this.index = index;
			this.targetTime = targetTime;
		}

		@Override
		public void onResourceReady(
				@NonNull Object resource,
				@Nullable Producer glideAnimation) {
			// The bitmap is shown at targetTime rather than as soon as it is decoded, which keeps
			// each frame's delay.
			bitmap = (Bitmap) resource;
			Message msg = handler.obtainMessage(LoaderMessageCallback.OBTAIN_MSG, this);
			handler.sendMessageAtTime(msg, targetTime);
		}

		@Override
		public void onLoadCleared(@Nullable Drawable placeholder) {
			// Dropping the bitmap here makes onFrameReady skip display for this target.
			bitmap = null;
		}
	}

	public class LoaderMessageCallback implements Handler.Callback {
		static final int OBTAIN_MSG = 1;
		private static final int MSG_CLEAR = 2;

		@Override
		public boolean handleMessage(Message msg) {
			// OBTAIN_MSG hands the target to onFrameReady and reports it as handled; MSG_CLEAR
			// releases the target through requestManager.
			switch (msg.what) {
				case OBTAIN_MSG:
					BitmapResponse resp = (BitmapResponse) msg.obj;
					onFrameReady(resp);
					return true;
				case MSG_CLEAR:
					BitmapResponse frameTarget = (BitmapResponse) msg.obj;
					requestManager.clear(frameTarget);
					break;
				default:
					break;
			}
			return false;
		}
	}
}
