/*
 * Loads a picture from the path in the intent, shrinks and rotates it to fit about five sixths of
 * the screen width, and turns it into pencil-sketch variants through a chain of GPUImage filters:
 * gray, invert, blur and blend. A gallery of ten thumbnails switches the shown image between the
 * plain sketch and nine textured overlays. The save button opens Save with a flag telling whether
 * an effect was chosen. Bitmaps live in static fields and are recycled once a step no longer needs
 * them, and again in onDestroy. Native ads appear through a pulsing popup icon; while the ad panel
 * is open, gallery and save taps are ignored.
 */
package com.tellavo.watercolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class StechEffects extends Activity {
	ImageView img1;
	Context myContext;
	Gallery overlay_ga;
	Button setch_downbut;
	boolean imagePicked;
	int height, width;
	Display display;
	/**
	 * EXIF rotation in degrees (0, 90, 180 or 270), set in onCreate before the resize that applies
	 * it.
	 */
	public static float Orientation;
	private String imagePath;
	/**
	 * Shared by every instance of this activity; each is recycled and nulled once no longer
	 * needed, so any of them may be null or recycled when read.
	 */
	static Bitmap graybitmap = null,blurbitmap = null,blurbitmap1 = null,stechbitmap = null,stechbitmap1=null, original = null, resizeimage = null,overlaybitmap = null;
	Bitmap firstbmp, inverbitmap = null;
	int imagwidth, imageheight, color = 100;
	float maxResolution = 0;
	/**
	 * Ten gallery thumbnails: position 0 picks the plain sketch and positions 1 to 9 pick overlay1
	 * to overlay9 in the click handler.
	 */
	Integer[] pics = { 
			R.drawable.low0, R.drawable.low1,R.drawable.low2, R.drawable.low3,R.drawable.low4,
			R.drawable.low5,R.drawable.low6, R.drawable.low7,R.drawable.low8, R.drawable.low9,
	};
	static Bitmap overlay;
	public static GPUImageFilter mFilter;
	GPUImage mGPUImage;

	FrameLayout frameLayout;
	private InterstitialAd interstitialBackPress;
	LinearLayout layoutContainer;
	Animation animation;
	private LinearLayout requestPopup;
	private NativeContentAd adviewNativeContent;
	private NativeAppInstallAd adviewNative;
	boolean isNativeInstall;
	ImageView popUpImageView;
    /**
     * True while the native ad panel is open; gallery and save taps do nothing then.
     */
    private boolean IsNativeAdVisible =false;
	/**
	 * Starts from the incoming intent extra, is set true by any gallery tap, is reset in onStop,
	 * and is forwarded to Save.
	 */
	private Boolean effectApplied = false;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stecheffects1); 
		img1 = (ImageView)findViewById(R.id.imag1); 

		// Shown on back press; the listener reloads it after each close, so a new one starts
		// loading for the next time.
		interstitialBackPress = new InterstitialAd(this);      
		interstitialBackPress.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

		interstitialBackPress.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial1();
			}
		});
		requestNewInterstitial1();
		
		imagePath = getIntent().getStringExtra("imagePath");
		effectApplied = getIntent().getBooleanExtra("effectsApplied", false);

		Display display = getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();
		// Side of the square the resized image must fit in, truncated to a whole number: a 1080 px
		// wide screen gives 900.
		maxResolution = (int) (width/1.2f); 

		// Order matters: the orientation must be known before the resize that applies it, and
		// getAspectRatio must set the target size before sampling. Any exception here, or a null
		// bitmap, ends the activity with a toast.
		try {
			Orientation=getImageOrientation(imagePath);
			getAspectRatio();
			resizeimage = getResizedOriginalBitmap();
			if (resizeimage == null) {
				throw new FileNotFoundException(imagePath);
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "unsupported image file", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// Until an effect is chosen, overlay is a mutable copy of the resized picture and the
		// unfiltered resizeimage is shown.
		overlay = resizeimage.copy(resizeimage.getConfig(), true);
		// The gray image is inverted and blurred twice by Effects, with arguments 5 and 12; the
		// inverted image is freed as soon as both blurs exist.
		graybitmap = toGrayScale(resizeimage);

		inverbitmap = toInvert(graybitmap);
		blurbitmap = Effects.fastblur(inverbitmap, 5);
		blurbitmap1 = Effects.fastblur1(inverbitmap, 12);

		if(inverbitmap != null && (!inverbitmap.isRecycled()) ) {
			inverbitmap.recycle();
			inverbitmap = null;
			System.gc();
		}

		// overlaybitmap holds a copy of the lighter blur during the first blend and is recycled
		// after it; the second blend repeats this with the stronger blur. Both blends get the same
		// gray input, so stechbitmap and stechbitmap1 differ only in what overlaybitmap holds
		// during the call.
		overlaybitmap = blurbitmap.copy(blurbitmap.getConfig(), true);
		stechbitmap = toColorDodge(graybitmap);

		if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
			overlaybitmap.recycle();
			overlaybitmap = null;
			System.gc();
		}

		overlaybitmap = blurbitmap1.copy(blurbitmap1.getConfig(), true);
		stechbitmap1 = toColorDodge(graybitmap);

		// The gray image and both blurs are freed; overlaybitmap still holds the copy of the
		// stronger blur until a gallery tap replaces it.
		if(graybitmap != null && (!graybitmap.isRecycled()) ) {
			graybitmap.recycle();
			graybitmap = null;
			System.gc();
		}

		if(blurbitmap != null && (!blurbitmap.isRecycled()) ) {
			blurbitmap.recycle();
			blurbitmap = null;
			System.gc();
		}
		if(blurbitmap1 != null && (!blurbitmap1.isRecycled()) ) {
			blurbitmap1.recycle();
			blurbitmap1 = null;
			System.gc();
		}

		img1.setImageBitmap(resizeimage); 
		DisplayMetrics localDisplayMetrics = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);

		overlay_ga = (Gallery) findViewById(R.id.overlay_ga);
		overlay_ga.setAdapter(new ImageAdapter(this));
		// Position 0 shows a copy of the plain sketch. Positions 1 to 9 free the current overlay
		// and texture, decode the matching overlayN drawable into overlaybitmap, then run
		// stechbitmap1 through toOverlay. As in the blend steps, overlaybitmap is set before the
		// filter call.
		overlay_ga.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				if(!IsNativeAdVisible){
					if (position == 0) { 
						effectApplied = true;
						overlay = stechbitmap.copy(stechbitmap.getConfig(), true);
						img1.setImageBitmap(overlay);
					}

					if (position == 1) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay1);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}

					if (position == 2) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay2);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}

					if (position == 3) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay3);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}
					if (position == 4) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay4);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}
					if (position == 5) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay5);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}
					if (position == 6) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay6);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}

					if (position == 7) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay7);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}
					if (position == 8) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay8);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}
					if (position == 9) { 
						effectApplied = true;
						if(overlay != null && (!overlay.isRecycled()) ) {
							overlay.recycle();
							overlay = null;
							System.gc();
						}
						if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
							overlaybitmap.recycle();
							overlaybitmap = null;
							System.gc();
						}
						overlaybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overlay9);
						overlay = toOverlay(stechbitmap1);
						img1.setImageBitmap(overlay);
					}
				}
			}
		});

		setch_downbut = (Button) findViewById(R.id.setch_downbut);
		setch_downbut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!IsNativeAdVisible){
					// Only the effect flag goes into the intent; no image is passed this way.
					Intent saveIntent = new Intent(StechEffects.this, Save.class);
					saveIntent.putExtra("effectsApplied", effectApplied);
					startActivity(saveIntent);
				}
			}
		});
		// Prepare the AdMob SDK
		MobileAds.initialize(this, AdUtils.ADMOB_APP_ID);

		requestPopup = (LinearLayout)findViewById(R.id.popupButton);
		frameLayout = (FrameLayout)findViewById(R.id.popup_adplaceholder);
		layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);

		animation =  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		popUpImageView = (ImageView)findViewById(R.id.popUpImageView);   
		LinearLayout.LayoutParams paramsrequestPopup = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The icon is square with a side of one tenth of the screen width, e.g. 108 px on a 1080
		// px wide display.
		paramsrequestPopup.width = display.getWidth()/10;
		paramsrequestPopup.height = display.getWidth()/10;
		popUpImageView.setLayoutParams(paramsrequestPopup);

		// The panel starts hidden and opens only from the popup icon, which the ad-loaded
		// callbacks in refreshAd make visible.
		layoutContainer.setVisibility(View.INVISIBLE);

		// Stops the pulse, hides the icon and sets the visibility flag. It then inflates the
		// layout for whichever ad type loaded last, as isNativeInstall records, and puts it in the
		// placeholder in place of what was there.
		requestPopup.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View view) { 
				animation.cancel();
				animation.reset();
				requestPopup.clearAnimation();
				requestPopup.setVisibility(View.GONE);
				requestPopup.setEnabled(false);
				layoutContainer.setVisibility(View.VISIBLE);
				IsNativeAdVisible = true;
				if(layoutContainer.getVisibility() == View.VISIBLE){
					if(isNativeInstall){
						NativeAppInstallAdView adView = (NativeAppInstallAdView) 
								getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
						populateAppInstallAdView(adviewNative,adView);
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					} else {
						NativeContentAdView adViewContent = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads,null);
						showNativeContentAd( adviewNativeContent,adViewContent);
						frameLayout.removeAllViews();
						frameLayout.addView(adViewContent);
					}
				}
			} 
		}); 

		// Set before refreshAd, so the pulse started by a loaded ad keeps looping until the icon
		// is tapped.
		animation.setRepeatCount(Animation.INFINITE);
		refreshAd();
	}



	/**
	 * Called from onCreate and after each interstitial close, so a fresh ad is loading for the
	 * next back press.
	 */
	private void requestNewInterstitial1() {
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
		.build();
		interstitialBackPress.loadAd(adRequest);
	}

	/**
	 * Each filter helper builds its own GPUImage on this activity, takes a filter from
	 * GPUImageFilterTools and returns the rendered result as a separate bitmap. The input stays
	 * usable: onCreate passes graybitmap to three of these helpers.
	 */
	private Bitmap toColorDodge(Bitmap bitmap) {
		GPUImage mGPUImage = new GPUImage(this);
		mGPUImage.setFilter(GPUImageFilterTools.ApplyColorBlending(myContext));
		mGPUImage.setImage(bitmap);
		return mGPUImage.getBitmapWithFilterApplied(bitmap);
	}
	private Bitmap toGrayScale(Bitmap bitmap) {
		GPUImage mGPUImage = new GPUImage(this);
		mGPUImage.setFilter(GPUImageFilterTools.ApplyGrayScale(myContext));
		mGPUImage.setImage(bitmap);
		return mGPUImage.getBitmapWithFilterApplied(bitmap);
	}
	private Bitmap toInvert(Bitmap bitmap) {
		GPUImage mGPUImage = new GPUImage(this);
		mGPUImage.setFilter(GPUImageFilterTools.ApplyInvert(myContext));
		mGPUImage.setImage(bitmap);
		return mGPUImage.getBitmapWithFilterApplied(bitmap);
	}

	private Bitmap toOverlay(Bitmap bitmap) {
		GPUImage mGPUImage = new GPUImage(this);
		mGPUImage.setFilter(GPUImageFilterTools.ApplyOverlay(myContext));
		mGPUImage.setImage(bitmap);
		return mGPUImage.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Maps the EXIF orientation tag to degrees for postRotate; a missing tag and the mirrored
	 * variants give 0. Throws IOException when the file's EXIF data cannot be read.
	 */
	protected int getImageOrientation(String path) throws IOException{
		ExifInterface exif = new ExifInterface(path);
		int orr = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		int orentation = 0;
		switch (orr) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			orentation = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			orentation = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			orentation = 270;
			break;
		default:
			break;
		}
		return orentation;
	}

	/**
	 * Fits the raw pixel size into a maxResolution square while keeping the ratio. With a 900
	 * square, a 4000x3000 file gives 900x675 and a 3000x4000 file gives 675x900. Only the bounds
	 * are decoded, so no pixel memory is used.
	 */
	private void getAspectRatio() { 
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inJustDecodeBounds = true; 
		BitmapFactory.decodeFile(imagePath, options); 
		float origWidth = options.outWidth; 
		float origHeight = options.outHeight; 
		float scaleFactor = origWidth/origHeight; 
		float newWidth = maxResolution, newHeight = maxResolution; 
		if (scaleFactor > 1) { 
			newHeight = newWidth/scaleFactor; 
		} else 
			newWidth = newHeight*scaleFactor; 
		imagwidth = (int) newWidth; 
		imageheight = (int) newHeight; 
	}

	@SuppressWarnings("unused")
	private Bitmap getResizedOriginalBitmap() { 
		try { 
			BitmapFactory.Options options = new BitmapFactory.Options(); 
			options.inJustDecodeBounds = true; 
			int sampleSize = 1; 
			FileInputStream boundsStream = new FileInputStream(imagePath);
			BitmapFactory.decodeStream(boundsStream, null, options); 
			boundsStream.close();
			int nextWidth = options.outWidth; 
			int nextHeight = options.outHeight; 
			int widthTolerance = imagwidth; 
			int heightTolerance = imageheight; 
			// Doubles the sample size while half of the current width is still wider than the
			// target, so the decoded width stays at least the target unless the file is narrower
			// to begin with. Example: 4000 px wide with target 900 goes 2000, then 1000, then
			// stops, giving inSampleSize 4.
			while (nextWidth / 2 > widthTolerance) {
				nextWidth /= 2;
				nextHeight /= 2;
				sampleSize *= 2; 
			} 
			// The remaining scale from the sampled size to the target, e.g. 900/1000 and 675/750,
			// both 0.9. The matrix applies it together with the EXIF rotation.
			float scaleWidth = ((float)widthTolerance)/nextWidth; 
			float scaleHeight = ((float)heightTolerance)/nextHeight; 
			options.inJustDecodeBounds = false; 
			options.inDither = false; 
			options.inSampleSize = sampleSize; 
			options.inScaled = false; 
			options.inPreferredConfig = Bitmap.Config.ARGB_8888; 
			FileInputStream sampledStream = new FileInputStream(imagePath);
			Bitmap sampledSrcBitmap = BitmapFactory.decodeStream( 
					sampledStream, null, options); 
			sampledStream.close();
			Matrix matrix = new Matrix(); 
			matrix.postScale(scaleWidth, scaleHeight); 
			matrix.postRotate(Orientation);

			// The scaled and rotated result is also kept in the static original.
			original = Bitmap.createBitmap(sampledSrcBitmap, 0, 0,sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true); 
			return original;
		} catch (IOException e){
			return null;
		}
	}

	/**
	 * Back first closes an open ad panel and loads a new ad. Only when the panel is closed does it
	 * show a loaded interstitial and leave.
	 */
	@Override
    public void onBackPressed() {
		if(layoutContainer.getVisibility() == View.VISIBLE){
			refreshAd();
			frameLayout.removeAllViews();
			layoutContainer.setVisibility(View.GONE);
			IsNativeAdVisible = false;
		} else {
			if(interstitialBackPress.isLoaded()) {
				interstitialBackPress.show();
			}
			super.onBackPressed();
		}
	}
	/**
	 * Runs whenever the activity stops, including when Save opens, so after coming back a gallery
	 * item must be tapped again for Save to receive true.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		effectApplied = false;
	}

	/**
	 * Releases each bitmap field that is still allocated; the checks skip fields already freed by
	 * the pipeline or by a gallery tap.
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();

		if(firstbmp != null && (!firstbmp.isRecycled()) ) {
			firstbmp.recycle();
			firstbmp = null;
			System.gc();
		}
		if(graybitmap != null && (!graybitmap.isRecycled()) ) {
			graybitmap.recycle();
			graybitmap = null;
			System.gc();
		}
		if(inverbitmap != null && (!inverbitmap.isRecycled()) ) {
			inverbitmap.recycle();
			inverbitmap = null;
			System.gc();
		}
		if(blurbitmap != null && (!blurbitmap.isRecycled()) ) {
			blurbitmap.recycle();
			blurbitmap = null;
			System.gc();
		}
		if(blurbitmap1 != null && (!blurbitmap1.isRecycled()) ) {
			blurbitmap1.recycle();
			blurbitmap1 = null;
			System.gc();
		}
		if(stechbitmap != null && (!stechbitmap.isRecycled()) ) {
			stechbitmap.recycle();
			stechbitmap = null;
			System.gc();
		}
		if(stechbitmap1 != null && (!stechbitmap1.isRecycled()) ) {
			stechbitmap1.recycle();
			stechbitmap1 = null;
			System.gc();
		}
		if(resizeimage != null && (!resizeimage.isRecycled()) ) {
			resizeimage.recycle();
			resizeimage = null;
			System.gc();
		}
		if(overlaybitmap != null && (!overlaybitmap.isRecycled()) ) {
			overlaybitmap.recycle();
			overlaybitmap = null;
			System.gc();
		}
		if(overlay != null && (!overlay.isRecycled()) ) {
			overlay.recycle();
			overlay = null;
			System.gc();
		}

	}

	/**
	 * Gallery adapter with one thumbnail for each entry of pics; the item and the id are both the
	 * position.
	 */
	public class ImageAdapter extends BaseAdapter {
		int imageBackground;
		private Context ctx;

		public ImageAdapter(Context c) {
			ctx = c;

		}

		public int getCount() {
			return pics.length;
		}

		public Object getItem(int position) {

			return position;

		}

		public long getItemId(int position) {

			return position;

		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView iv = new ImageView(ctx);

			iv.setImageResource(pics[position]);

			iv.setScaleType(ImageView.ScaleType.FIT_XY);

			// imageBackground is never assigned in this adapter, so it stays 0, and
			// setBackgroundResource(0) leaves the thumbnail with no background.
			iv.setBackgroundResource(imageBackground);

			return iv;

		}

	}
	/**
	 * Shows the same thumbnails as ImageAdapter, but with the theme's gallery item background and
	 * without FIT_XY scaling.
	 */
	public class OverlayAdapter extends BaseAdapter {
		int imageBackground;
		private Context ctx;

		public OverlayAdapter(Context c) {
			ctx = c;
			// The styleable array is read once and recycled right away; the second argument is
			// what is returned when the attribute is not set.
			TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
			imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
			ta.recycle();
		}


		public int getCount() {
			return pics.length;
		}


		public Object getItem(int position) {
			return position;
		}


		public long getItemId(int position) {
			return position;
		}


		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = new ImageView(ctx);

			iv.setImageResource(pics[position]);

			iv.setBackgroundResource(imageBackground);

			return iv;
		}
	}

	/**
	 * Requests one native ad of either type. Whichever arrives sets isNativeInstall, stores the
	 * ad, puts its icon on the popup and starts the pulse. A failed load changes nothing, so the
	 * popup keeps its current state.
	 */
	private void refreshAd() {
		AdLoader.Builder builder = new AdLoader.Builder(
				getApplicationContext(), 
				"ca-app-pub-0000000000000000/0000000002");

		builder.forAppInstallAd(
				new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
						isNativeInstall = true;
						Bitmap ad_icon = ((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap();
						popUpImageView.setImageBitmap(ad_icon);
						adviewNative = ad;
						requestPopup.setVisibility(View.VISIBLE);
						requestPopup.setEnabled(true);
						requestPopup.startAnimation(animation);
					}
				});

		builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
			public void onContentAdLoaded(NativeContentAd ad) {
				isNativeInstall = false;
				Bitmap ad_icon = null;
				try {
					// The logo may be missing or may not be a BitmapDrawable. In either case,
					// including a cast that throws, the built-in ads icon is used instead.
					if (ad.getLogo()!=null && ad.getLogo().getDrawable()!=null) {
						ad_icon=((BitmapDrawable) ad.getLogo().getDrawable()).getBitmap();
					}
					if(ad_icon == null){ 
						ad_icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
					}

				} catch (Exception exo) {
					if(ad_icon == null){ 
						ad_icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
					}
				}
				popUpImageView.setImageBitmap(ad_icon);
				adviewNativeContent = ad;
				requestPopup.setVisibility(View.VISIBLE);
				requestPopup.setEnabled(true);
				requestPopup.startAnimation(animation);
			}
		});

		AdLoader adLoader = builder.withAdListener(
				new AdListener() {
					public void onAdFailedToLoad(int errorCode) {
					}
				}).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	} 

	/**
	 * Registers each asset view with the ad view and fills the headline, body, button text, icon
	 * and the first image if there is one. setNativeAd is called last, after all assets are in
	 * place.
	 */
	private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

		// Closing the ad clears the panel, resets the flag that blocks gallery and save taps, and
		// loads the next ad.
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				frameLayout.removeAllViews();
				layoutContainer.setVisibility(View.GONE);
				IsNativeAdVisible = false;
				refreshAd();
			}
		});
		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		adView.getCallToActionView().setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
		List<NativeAd.Image> images = nativeAppInstallAd.getImages();
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Same steps for a content ad; the logo view is hidden when the ad has no logo, and the image
	 * view stays empty when the ad has no images.
	 */
	private void showNativeContentAd(NativeContentAd nativeContentAd, NativeContentAdView adViewForNativeContentAdView) {
		adViewForNativeContentAdView.setHeadlineView(adViewForNativeContentAdView.findViewById(R.id.contentAdsTitle));
		adViewForNativeContentAdView.setBodyView(adViewForNativeContentAdView.findViewById(R.id.contentAdsBody));
		adViewForNativeContentAdView.setImageView(adViewForNativeContentAdView.findViewById(R.id.contentAdsImage));
		adViewForNativeContentAdView.setCallToActionView(adViewForNativeContentAdView.findViewById(R.id.contentAction));
		adViewForNativeContentAdView.setLogoView(adViewForNativeContentAdView.findViewById(R.id.contentAdsLogo));

		adViewForNativeContentAdView.findViewById(R.id.close_ad_content).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				frameLayout.removeAllViews();
				layoutContainer.setVisibility(View.GONE);
				IsNativeAdVisible = false;
				refreshAd();
			}
		});
		((TextView) adViewForNativeContentAdView.getHeadlineView()).setText(nativeContentAd.getHeadline());
		((TextView) adViewForNativeContentAdView.getBodyView()).setText(nativeContentAd.getBody());
		adViewForNativeContentAdView.getCallToActionView().setVisibility(View.VISIBLE);
		((Button) adViewForNativeContentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
		((TextView) adViewForNativeContentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
		NativeAd.Image logoImage = nativeContentAd.getLogo();
		if (logoImage == null) {
			adViewForNativeContentAdView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) adViewForNativeContentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adViewForNativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
		}
		if (nativeContentAd.getImages().size() > 0) {
			((ImageView) adViewForNativeContentAdView.getImageView()).setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());
		}
		adViewForNativeContentAdView.setNativeAd(nativeContentAd);
	}

}
