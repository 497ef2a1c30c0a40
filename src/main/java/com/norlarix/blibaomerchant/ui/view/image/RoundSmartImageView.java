package com.norlarix.blibaomerchant.ui.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * RoundImageView that loads a SmartImage on a pool of four threads shared by all instances. Each
 * view keeps a reference only to the task it started most recently.
 */
public class RoundSmartImageView extends RoundImageView {
	private static final int LOADING_THREADS = 4;
	/**
	 * The pool is static, so every view's loads compete for the same four threads. cancelAllTasks
	 * replaces the pool.
	 */
	private static ExecutorService threadPool = Executors
			.newFixedThreadPool(LOADING_THREADS);
	
	/**
	 * This view's latest task. It is cancelled and replaced on every setImage call, so at most one
	 * task per view is referenced here.
	 */
	private SmartImageTask currentTask;
	
	public RoundSmartImageView(Context context) {
		super(context);
	}
	
	public RoundSmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RoundSmartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	/**
	 * Set the URL of the image that you wish to load.  This method will 
	 * automatically kick off a new task to download this image from the web.
	 * @param url
	 */
	@Override
	public void setImageUrl(String url) {
		setImage(new WebImage(url));
	}
	
	/**
	 * See {@link RoundSmartImageView#setImageUrl(String)}
	 * @param url
	 * @param completeListener
	 */
	@Override
	public void setImageUrl(String url, final SmartImageTask.OnCompleteListener completeListener) {
		setImage(new WebImage(url), completeListener);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImageUrl(String)}
	 * If the URL specified cannot be downloaded, this method will load the fallback 
	 * resource defined by fallbackResource.
	 * @param url
	 */
	@Override
	public void setImageUrl(String url, final Integer fallbackResource) {
		setImage(new WebImage(url), fallbackResource);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImageUrl(String, Integer)}
	 * @param url
	 * @param fallbackResource
	 * @param completeListener
	 */
	@Override
	public void setImageUrl(String url, final Integer fallbackResource, final SmartImageTask.OnCompleteListener completeListener) {
		setImage(new WebImage(url), fallbackResource, completeListener);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImageUrl(String, Integer)}
	 * This method will set the image defined by imageResource while the remote
	 * image is downloading.
	 * @param url
	 * @param fallbackResource
	 * @param imageResource
	 */
	@Override
	public void setImageUrl(String url, final Integer fallbackResource, final Integer imageResource) {
		setImage(new WebImage(url), fallbackResource, imageResource);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImageUrl(String, Integer)}
	 * @param url
	 * @param fallbackResource
	 * @param imageResource
	 * @param completeListener
	 */
	@Override
	public void setImageUrl(String url, final Integer fallbackResource, final Integer imageResource, final SmartImageTask.OnCompleteListener completeListener) {
		setImage(new WebImage(url), fallbackResource, imageResource, completeListener);
	}
	
	
	/**
	 * Load the image of the contact defined by contactId into this smart view.
	 * @param contactId
	 */
	@Override
	public void setImageContact(long contactId) {
		setImage(new ContactImage(contactId));
	}
	
	/**
	 * See {@link RoundSmartImageView#setImageContact(long)}
	 * @param contactId
	 * @param fallbackResource
	 */
	@Override
	public void setImageContact(long contactId, final Integer fallbackResource) {
		setImage(new ContactImage(contactId), fallbackResource);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImageContact(long)}
	 * This method will set the image defined by imageResource while the contact
	 * image is loading.
	 * @param contactId
	 * @param fallbackResource
	 * @param imageResource
	 */
	@Override
	public void setImageContact(long contactId, final Integer fallbackResource, final Integer imageResource) {
		setImage(new ContactImage(contactId), fallbackResource, imageResource);
	}
	
	
	/**
	 * Set the image that you wish to load.
	 * @param image
	 */
	@Override
	public void setImage(SmartImage image) {
		setImage(image, null, null, null);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImage(SmartImage)}
	 * @param image
	 * @param completeListener
	 */
	@Override
	public void setImage(SmartImage image, final SmartImageTask.OnCompleteListener completeListener) {
		setImage(image, null, null, completeListener);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImage(SmartImage)}
	 * If the given SmartImage fails to load, this method will load the fallback 
	 * resource defined by fallbackResource.
	 * @param image
	 */
	@Override
	public void setImage(SmartImage image, final Integer fallbackResource) {
		// The fallback resource also serves as the placeholder shown while loading.
		setImage(image, fallbackResource, fallbackResource, null);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImage(SmartImage, Integer)}
	 * @param image
	 * @param fallbackResource
	 * @param completeListener
	 */
	@Override
	public void setImage(SmartImage image, final Integer fallbackResource, final SmartImageTask.OnCompleteListener completeListener) {
		setImage(image, fallbackResource, fallbackResource, completeListener);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImage(SmartImage, Integer)}
	 * @param image
	 * @param fallbackResource
	 * @param imageResource
	 */
	@Override
	public void setImage(SmartImage image, final Integer fallbackResource, final Integer imageResource) {
		setImage(image, fallbackResource, imageResource, null);
	}
	
	/**
	 * See {@link RoundSmartImageView#setImage(SmartImage, Integer)}
	 * This method will set the image defined by imageResource while the
	 * image is loading.  If the image cannot be loaded, fallbackResource
	 * is set on the view.
	 * @param image
	 * @param fallbackResource
	 * @param imageResource
	 * @param completeListener
	 */
	@Override
	public void setImage(final SmartImage image, final Integer fallbackResource, final Integer imageResource, final SmartImageTask.OnCompleteListener completeListener) {
		//Set a temporary image while we load the remote one
		if (imageResource != null) {
			// The placeholder is applied before the previous task is cancelled. With a null
			// imageResource, the current picture stays until the load completes.
			setImageResource(imageResource);
		}
		
		//Cancel any existing tasks for this image view
		if (currentTask != null) {
			// Cancel the earlier load before starting the new one. A view whose image is set
			// repeatedly should show only the latest request.
			currentTask.cancel();
			currentTask = null;
		}
		
		//Set up the new task
		currentTask = new SmartImageTask(getContext(), image);
		currentTask.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
			@Override
			public void onComplete(Bitmap bitmap) {
				// A null bitmap takes the fallback path. If fallbackResource is also null, the
				// placeholder or the previous picture remains.
				if (bitmap != null) {
					setImageBitmap(bitmap);
				} else if (fallbackResource != null) {
					setImageResource(fallbackResource);
				}

				// The listener is called on success and on failure alike, after the view has been
				// updated.
				if (completeListener != null) {
					completeListener.onComplete();
				}
			}
		});
		
		//Run the task in a threadpool
		threadPool.execute(currentTask);
	}
	
	
	/**
	 * shutdownNow drops queued tasks and interrupts running ones for every view at once. A fresh
	 * pool is created so later setImage calls can still run.
	 */
	public static void cancelAllTasks() {
		threadPool.shutdownNow();
		threadPool = Executors.newFixedThreadPool(LOADING_THREADS);
	}
}
