/*
 * Runs the app's home screen: the user picks a photo from the camera or the gallery through the
 * multipicker library, and the chosen file path is passed to StechEffects. onActivityResult shows
 * a blocking progress dialog and hands the result to the library; the library then calls
 * onImagesChosen or onError, and both of those close the dialog. Around this flow the screen shows
 * a web banner when a network is up, plus a pulsing popup button that opens a native ad overlay.
 * Pressing back opens an exit dialog that can carry a second native ad. IsNativeAdVisible is
 * shared state: while it is set, button clicks are ignored and the banner swallows touches.
 */
package com.tellavo.watercolor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.kbeanie.multipicker.api.CacheLocation;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.List;

public class HomeActivity extends Activity implements View.OnClickListener, ImagePickerCallback{
	/**
	 * Progress dialog created by showDialog once a picker result arrives, and closed by
	 * dismissDialog. It stays null until the first successful result.
	 */
	ProgressDialog dialog;
	LinearLayout layoutContainer;
	private LinearLayout requestPopup;
	Button more, free;
	/**
	 * Latest popup ad of each kind, stored by refreshAd; isNativeInstall tells which one the popup
	 * click renders.
	 */
	private NativeAppInstallAd adviewNative;
	private NativeContentAd adviewNativeContent;
	/**
	 * Latest exit-dialog ad of each kind, stored by refreshAd_dialog; isNativeInstall_dialog tells
	 * which one launchAlertDidalog renders.
	 */
	private NativeContentAd adviewNativeContent_dialog;
	private NativeAppInstallAd adviewNative_dialog;
	static Uri selectedImageUri ;
	static String picturePath = null;
	Button camera_but;
	Button gallery_but;
	/**
	 * Recreated for every camera request in cameraPicker, and rebuilt in onActivityResult if the
	 * activity lost it.
	 */
	private CameraImagePicker cameraimagePicker;
	/**
	 * Written by DeleteRecursive and read by deleteFromGallery, which passes it on to ScanFile.
	 */
	private int currentapiVersion;
	private ImagePicker imagePicker;
	/**
	 * Output path returned by the camera picker. It is saved and restored under "picker_path" so
	 * that a recreated picker can be reinitialized with it.
	 */
	String outputPath;
	Button myBtn;
	private int RESULT_LOAD_IMAGE = 20;
	private int CAMERA_PIC_REQUEST = 15;
	WebView webView;
	Animation animation;
 	ImageView popUpImageView;
	private InterstitialAd interstitial;
	FrameLayout frameLayout;
	/**
	 * True while the native ad overlay is open. onClick ignores every button and the web banner
	 * consumes touches until the overlay closes.
	 */
	private boolean IsNativeAdVisible = false;
	/**
	 * Banner page, loaded on start and loaded again whenever a link inside it is tapped.
	 */
	String URL1 = "http://www.ads.example/BadgeAd/Android/startad.php?id=com.tellavo.watercolor";
	Uri outputFileUri = null;
	/**
	 * Screen size in pixels taken in onCreate; height also sizes the image area of the dialog ads.
	 */
	private int width, height;
	/**
	 * Set by the exit-dialog ad load callbacks: true on either kind of ad, false on failure. It
	 * decides whether the dialog shows its ad section.
	 */
	boolean adloaded = false;
	/**
	 * Debounce for the camera and gallery buttons: set on a click and cleared 1000 ms later, so
	 * repeat taps in that window do nothing.
	 */
	private Boolean isClicked=false;
	Display display;
	boolean isNativeInstall_dialog;
	boolean isNativeInstall;
	/**
	 * Reset in onStart and set in onImagesChosen, then sent to StechEffects as "effectsApplied".
	 */
	private boolean imagePicked=false;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView; the platform rejects the
		// request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_activity);

		//here we trying to show interstitial ad
		interstitial = new InterstitialAd(this);
		// The close listener loads a fresh interstitial after each one is dismissed, so ShowAd
		// usually finds one ready.
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();

		//here getting device width and height
		Display display = getWindowManager().getDefaultDisplay();
		// Pixel size of the default display. The button block gets a top padding of one fifth of
		// the height, e.g. 1920 gives 384 px.
		width = display.getWidth();
		height = display.getHeight();
		int topmargin=height/5;

		// Casting Views
		more=(Button) findViewById(R.id.btnMore);
		free=(Button) findViewById(R.id.btnFree);
		camera_but=(Button) findViewById(R.id.camera);
		gallery_but=(Button) findViewById(R.id.gallery);

		//setting on click listeners
		more.setOnClickListener(this);
		free.setOnClickListener(this);
		camera_but.setOnClickListener(this);
		gallery_but.setOnClickListener(this);

		//setting top margin for buttons to place exactly
		LinearLayout startlayout=(LinearLayout)findViewById(R.id.startbuttonlayout);
		startlayout.setPadding(0, topmargin, 0, 0);

		webView=(WebView)findViewById(R.id.webView);
		// A second instance that is not the task root finishes at once and skips every step below,
		// including ad, popup and picker setup.
		if (!isTaskRoot()) {
			finish();
		} else {
			try {
				if(isConnectedToInternet()){

					//Here i have resized webview height according to screen width
					ViewGroup.LayoutParams params = webView.getLayoutParams();
					// Multiplying before dividing keeps integer precision: a width of 1080 gives
					// 1080*66 = 71280, then 71280/100 = 712 px of banner height.
					params.height=width*66/100;
					webView.setLayoutParams(params);

					//here we configuring webview settings
					webView.getSettings().setJavaScriptEnabled(true);
					webView.getSettings().setLoadWithOverviewMode(true);
					webView.getSettings().setUseWideViewPort(true);

					//here we loading webview offers url
					webView.loadUrl(URL1);
					webView.setBackgroundColor(Color.TRANSPARENT);
					webView.setVisibility(View.VISIBLE);

					//here we disabling touch on webview for activating on Native ad
					webView.setOnTouchListener(new View.OnTouchListener() {

						// Returning true consumes the touch so the banner ignores it while the
						// overlay is open; returning false lets the WebView handle it normally.
						@Override
						public boolean onTouch(View arg0, MotionEvent arg1) {

							return IsNativeAdVisible;
						}
					});

					// here we trying to start activity for offers web page
					webView.setWebViewClient(new WebViewClient()
					{


						// Every navigation inside the banner is turned into an external launch.
						// The banner page reloads in place, actionView opens the target, and
						// returning true stops the WebView from loading the target itself.
						public boolean shouldOverrideUrlLoading(WebView view, String url) 
						{
							webView.loadUrl(URL1);
							actionView(url);
							return true;
						}
					});

				}else{
					// With no connection the banner is hidden and never loaded.
					webView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Starts the mobile ads SDK with the app id before the native ad loads below are
			// issued.
			MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
			//Here we adding popup views to show popup ad
			requestPopup = (LinearLayout) findViewById(R.id.popupButton);
			frameLayout = (FrameLayout) findViewById(R.id.popup_adplaceholder);
			layoutContainer =(LinearLayout) findViewById(R.id.layoutContainer);
			animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
			popUpImageView=(ImageView)findViewById(R.id.popUpImageView);

			//here we setting popup ad view width and height according to screensize
			LinearLayout.LayoutParams paramsrequestPopup = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The popup icon is a square one ninth of the screen width, e.g. 1080 / 9 = 120 px per
			// side.
			paramsrequestPopup.width=display.getWidth()/9;
			paramsrequestPopup.height=display.getWidth()/9;
			popUpImageView.setLayoutParams(paramsrequestPopup);

			//custom popup ad view
			layoutContainer.setVisibility(View.INVISIBLE);
			requestPopup.setOnClickListener(this);
			// Infinite repeat keeps the popup button pulsing until a click cancels the animation.
			animation.setRepeatCount(Animation.INFINITE);

			//here we loading popup and exit dialog ads
			refreshAd();
			refreshAd_dialog();

			// The gallery picker is made once here and reused, and its folder name matches the
			// directory that onKeyDown deletes.
			imagePicker = new ImagePicker(this);
			imagePicker.setImagePickerCallback(this);
			imagePicker.setFolderName("imagepicker");

		}
	}
	/**
	 * Builds a request tagged with a test-device id and loads it into the shared interstitial.
	 * Called from onCreate and after every close.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		interstitial.loadAd(adRequest);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first back event, so holding the key does not
		// repeat the action.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// If the overlay is open, back only closes it, starts a fresh popup ad load and
			// consumes the key.
			if (layoutContainer.getVisibility() == View.VISIBLE) {
				refreshAd();
				frameLayout.removeAllViews();
				layoutContainer.setVisibility(View.GONE);
				IsNativeAdVisible = false;
				return true;
			}else{
				try{
					// Otherwise the picker's cache folder on external storage is wiped before
					// leaving. Any failure is ignored so the exit dialog still opens.
					String path = Environment.getExternalStorageDirectory() +"/imagepicker"; 
					File dir = new File(path); 
					DeleteRecursive(dir);
				}catch(Exception e){

				}
				// The load is asynchronous. The dialog built next uses the ad fields from the
				// previous load; this call only replaces them when its callback fires.
				refreshAd_dialog();

				launchAlertDidalog();

			}
		}
		// Reached for every other key, and for back after the exit dialog has been shown.
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Builds a full-screen dialog each time it is called. Its ad section is filled only when
	 * adloaded is true, picking the view type from isNativeInstall_dialog.
	 */
	private void launchAlertDidalog() {

		final Dialog exit_dialog = new Dialog(HomeActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		exit_dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_box);
		exit_dialog.setContentView(R.layout.pic_reset_dialog);
		FrameLayout frameLayout_dialog = (FrameLayout) exit_dialog.findViewById(R.id.popup_adplaceholder_dialog);
		LinearLayout layoutcontainer_dialog=(LinearLayout) exit_dialog.findViewById(R.id.layoutContainer_dialog);
		View bottomline=exit_dialog.findViewById(R.id.bottomline);
		if (adloaded) {
			layoutcontainer_dialog.setVisibility(View.VISIBLE);
			bottomline.setVisibility(View.VISIBLE);
			if (isNativeInstall_dialog) {
				NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup_dialog, null);
				populateAppInstallAdView_dialog(adviewNative_dialog, adView);
				frameLayout_dialog.removeAllViews();
				frameLayout_dialog.addView(adView); 
			} else {
				NativeContentAdView adViewContent = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads_dialog, null);
				showNativeContentAd_dialog(adviewNativeContent_dialog, adViewContent);
				frameLayout_dialog.removeAllViews();
				frameLayout_dialog.addView(adViewContent); 
			}
		}

		// The view with id pic_dialog_no is labelled "Yes": it opens the publisher's store search
		// and then finishes. pic_dialog_yes is labelled "No" and only finishes. Both cancel the
		// dialog first.
		TextView  textNo=(TextView)exit_dialog.findViewById(R.id.pic_dialog_no);
		TextView  textConfurm=(TextView)exit_dialog.findViewById(R.id.pic_reset_confirm);
		TextView  texttitle=(TextView)exit_dialog.findViewById(R.id.pic_reset_txt);
		TextView textYes=(TextView)exit_dialog.findViewById(R.id.pic_dialog_yes);
		texttitle.setText("Would you like to try more?");
		textConfurm.setText("Thanks for using this app");
		textYes.setText("No");
		textNo.setText("Yes");
		textNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				exit_dialog.cancel();
				actionView("market://search?q=pub:Example Apps");
				finish();
			}
		});
		textYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exit_dialog.cancel();
				finish();
			}
		});
		exit_dialog.show();
		exit_dialog.setCanceledOnTouchOutside(true);


	}

	/**
	 * Handles every button registered in onCreate. The whole switch is skipped while the ad
	 * overlay is open, so covered buttons do nothing.
	 */
	public void onClick(View view) {

		if (IsNativeAdVisible == false) {
			switch (view.getId()) {

			case R.id.btnExit:
				// here we close the app
				finish();
				break;

			case R.id.btnOk:
				//here we open playstore with same publisher
				actionView("market://search?q=pub:Example Apps");
				finish();
				break;

			case R.id.camera:
				
				// While isClicked is set, a second tap within 1000 ms does not start another
				// picker.
				if(!isClicked)
				{
					isClicked = true;
					view.postDelayed(new Runnable() {
						@Override
						public void run() {
							isClicked=false;
						}
					}, 1000);
					//camera picker handle
					cameraPicker();
				}
			
				break;

			case R.id.gallery:

				if(!isClicked)
				{
					isClicked = true;
					view.postDelayed(new Runnable() {
						@Override
						public void run() {
							isClicked=false;
						}
					}, 1000);

					//gallery picker handle
					imagePicker.pickImage();
				}

				break;	

			// Stops and hides the pulsing button, shows the overlay and raises IsNativeAdVisible.
			// It then inflates the view type given by isNativeInstall and fills it from the ad
			// that refreshAd stored.
			case R.id.popupButton:
				animation.cancel();
				animation.reset();
				requestPopup.clearAnimation();
				requestPopup.setVisibility(View.GONE);
				requestPopup.setEnabled(false); 
				layoutContainer.setVisibility(View.VISIBLE);
				IsNativeAdVisible = true;
				if (layoutContainer.getVisibility()==View.VISIBLE) {
					if (isNativeInstall) {
						NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
						populateAppInstallAdView(adviewNative, adView);
						frameLayout.removeAllViews();
						frameLayout.addView(adView); 
					} else {
						NativeContentAdView adViewContent = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
						showNativeContentAd(adviewNativeContent, adViewContent);
						frameLayout.removeAllViews();
						frameLayout.addView(adViewContent); 
					}

				}
				break;
			// Store search links open only through actionView, which checks connectivity first.
			case R.id.btnMore:
				actionView("market://search?q=pub:Sample+Developer");
				break;
			case R.id.btnFree:
				actionView("market://search?q=pub:Example Apps");
				break;

			default:
				break;
			}}
	}

	/**
	 * Only results with RESULT_OK are handled. The progress dialog goes up before the data is
	 * submitted, and the picker callback (onImagesChosen or onError) takes it down.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			showDialog();
			// gallery picker result
			if ((requestCode == Picker.PICK_IMAGE_DEVICE)){
				// If the activity was recreated while the picker was open, the field is null here,
				// so a picker is rebuilt with the same callback and folder.
				if (imagePicker == null) {
					imagePicker = new ImagePicker(this);
					imagePicker.setImagePickerCallback(this);
					imagePicker.setFolderName("imagepicker");
				} 
				imagePicker.submit(data);
			} 
			
			// camera picker result
			else if((requestCode == Picker.PICK_IMAGE_CAMERA)){

				// A rebuilt camera picker is reinitialized with outputPath, restored in
				// onRestoreInstanceState, so it can find the captured file.
				if (cameraimagePicker == null) {
					cameraimagePicker = new CameraImagePicker(this);
					cameraimagePicker.setImagePickerCallback(this);
					cameraimagePicker.reinitialize(outputPath);
				}
				cameraimagePicker.submit(data);
			}  
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keeps the camera output path across recreation; without it a recreated activity could
		// not reinitialize the camera picker.
		outState.putString("picker_path", outputPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("picker_path")) {
				outputPath = savedInstanceState.getString("picker_path");
			}
		}
		super.onRestoreInstanceState(savedInstanceState);
	}
	// here we dismissing dialog after loading images

	private void dismissDialog()
	{
		// Closes the progress dialog. Any exception is caught, including the case where the dialog
		// was never created.
		try{
			dialog.dismiss();
		}
		catch(Exception e){

		}
	}
	/**
	 * Cannot be cancelled by touch or back, so it stays up until dismissDialog runs from a picker
	 * callback or from ShowAd.
	 */
	private void showDialog() {
		dialog = new ProgressDialog(HomeActivity.this);
		dialog.setTitle("Downloading file");
		dialog.setMessage("please wait.");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.show();
	}


	/**
	 * Returns the file path column from the first row that the media query returns for the URI.
	 * managedQuery ties the cursor to the activity's lifecycle.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}



	//This method is a custom method of opening playstore with publisher id
	private void actionView(String url)
	{
		// Launches a view intent for the URI only when a network is connected; otherwise shows a
		// toast. Exceptions from startActivity, such as no app handling the URI, are silently
		// dropped.
		if(isConnectedToInternet())
		{
			try{

				Intent myIntent = new Intent(Intent.ACTION_VIEW);
				myIntent.setData(Uri.parse(url));
				startActivity(myIntent);
			}
			catch(Exception e)
			{

			}}
		else{

			// here we showing a toast when device is not conneted to internet
			Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
		}



	}

	/**
	 * Returns true as soon as any network reports the CONNECTED state. It returns false when none
	 * does, when the service is missing, or when the lookup throws.
	 */
	private  boolean isConnectedToInternet() 
	{ 

		boolean connected = false; 
		try{  
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 

			if (connectivity != null) 
			{ 
				NetworkInfo[] info = connectivity.getAllNetworkInfo(); 
				if (info != null){
					for (int i = 0; i < info.length; i++){
						if (info[i].getState() == NetworkInfo.State.CONNECTED) 
						{ 
							connected = true; 
							return connected;
						} 

					}
				} 
			} 
		}catch(Exception e){
			connected =false;
		}
		return connected; 
	}
	/**
	 * Loads one native ad for the exit dialog. Exactly one of the two listeners fires per
	 * successful load, recording the ad, its kind and adloaded = true.
	 */
	private void refreshAd_dialog() {

		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
			@Override
			public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

				isNativeInstall_dialog = true;
				adloaded=true;
				adviewNative_dialog = appInstallAd;


			}
		});
		builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
			@Override
			public void onContentAdLoaded(NativeContentAd contentAd) {

				isNativeInstall_dialog = false;
				adloaded=true;
				adviewNativeContent_dialog = contentAd;

			}
		});

		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load clears adloaded, so the dialog hides its ad even though older ad
				// objects remain in the fields.
				adloaded = false;
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Loads one native ad for the popup. A successful load sets the button icon, then shows,
	 * enables and animates the button; a failed load changes nothing.
	 */
	private void refreshAd() {

		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() 
		{
			@Override
			public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) 
			{

				isNativeInstall = true;
				// The app icon's drawable is cast to BitmapDrawable to get a bitmap for the popup
				// button.
				Bitmap ad_icon = ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
				popUpImageView.setImageBitmap(ad_icon);
				adviewNative = appInstallAd;
				requestPopup.setVisibility(View.VISIBLE);
				requestPopup.setEnabled(true); 
				requestPopup.startAnimation(animation); 

			}
		});
		builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
			@Override
			public void onContentAdLoaded(NativeContentAd contentAd) {

				isNativeInstall = false;
				adviewNativeContent = contentAd;
				// A content ad uses its logo bitmap when one exists. Otherwise, or if reading the
				// logo throws, it falls back to the bundled ic_action_ads drawable.
				Bitmap logoBitmap = null;
				try {
					if ((contentAd.getLogo() != null)
							&& (contentAd.getLogo().getDrawable() != null)) {
						logoBitmap = ((BitmapDrawable) (contentAd.getLogo()
								.getDrawable())).getBitmap();
					}
					if (logoBitmap == null) {
						logoBitmap = BitmapFactory.decodeResource(
								HomeActivity.this.getResources(), R.drawable.ic_action_ads);
					}
				} catch (Exception e) {
					if (logoBitmap == null) {
						logoBitmap = BitmapFactory.decodeResource(
								HomeActivity.this.getResources(), R.drawable.ic_action_ads);
					}
				}
				popUpImageView.setImageBitmap(logoBitmap);
				requestPopup.setVisibility(View.VISIBLE);
				requestPopup.setEnabled(true); 
				requestPopup.startAnimation(animation); 

			}
		});

		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}



	/**
	 * Builds a new camera picker for each request, caching output in the app's external storage
	 * directory. pickImage returns the output path, which must be kept for reinitialization after
	 * recreation.
	 */
	private void cameraPicker() {
		cameraimagePicker = new CameraImagePicker(this);
		cameraimagePicker.setDebugglable(true);
		cameraimagePicker.setCacheLocation(CacheLocation.EXTERNAL_STORAGE_APP_DIR);
		cameraimagePicker.setImagePickerCallback(this);
		cameraimagePicker.shouldGenerateMetadata(true);
		cameraimagePicker.shouldGenerateThumbnails(true);
		outputPath = cameraimagePicker.pickImage();

	}
	
	/**
	 * Registers the popup layout's asset views with the ad view, wires the close button, then
	 * fills the text, icon and first image. setNativeAd is called last, once every asset view is
	 * registered.
	 */
	private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {

		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
		// Closing the overlay empties the placeholder, hides the container, clears the visibility
		// flag and starts a new popup load so the button can return.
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
		// The main image is set only when the ad supplies at least one; otherwise the layout's own
		// image view content is left as is.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		adView.setNativeAd(nativeAppInstallAd);

	}
	/**
	 * Content-ad version of the popup filler, using the same close behaviour as the app-install
	 * version.
	 */
	private void showNativeContentAd(NativeContentAd nativeContentAd,
			NativeContentAdView adViewForNativeContentAdView) { 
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
		// Without a logo, the logo view is hidden instead of showing an empty image.
		if (logoImage == null) {

			adViewForNativeContentAdView.getLogoView().setVisibility(View.GONE);
		} else {

			((ImageView) adViewForNativeContentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adViewForNativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
		}
		if (nativeContentAd.getImages().size() > 0) {
			((ImageView) adViewForNativeContentAdView.getImageView()).setImageDrawable(
					nativeContentAd.getImages().get(0).getDrawable());
		}
		adViewForNativeContentAdView.setNativeAd(nativeContentAd);
	}

	//populate Ad for dialog
	private void populateAppInstallAdView_dialog(NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {

		adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline_dialog));
		RelativeLayout.LayoutParams paramsrequestPopup = new  RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The image area is sized from screen height: 1920 / 3.5 = 548.57, truncated to 548 px.
		paramsrequestPopup.height=(int) (height/3.5f);
		View v=adView.findViewById(R.id.popup_appinstall_image_dialog);
		v.setLayoutParams(paramsrequestPopup);
		adView.setImageView(adView.findViewById(R.id.popup_appinstall_image_dialog));
		adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body_dialog));
		adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action_dialog));
		adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon_dialog));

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
	 * Dialog variant of the content-ad filler, with the same image height rule and logo handling
	 * as the popup version.
	 */
	private void showNativeContentAd_dialog(NativeContentAd nativeContentAd,
			NativeContentAdView adViewForNativeContentAdView) {
		RelativeLayout.LayoutParams paramsrequestPopup = new  RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsrequestPopup.height=(int) (height/3.5f);
		View v=adViewForNativeContentAdView.findViewById(R.id.contentAdsImage_dialog);
		v.setLayoutParams(paramsrequestPopup);
		adViewForNativeContentAdView.setHeadlineView(adViewForNativeContentAdView.findViewById(R.id.contentAdsTitle_dialog));
		adViewForNativeContentAdView.setBodyView(adViewForNativeContentAdView.findViewById(R.id.contentAdsBody_dialog));
		adViewForNativeContentAdView.setImageView(adViewForNativeContentAdView.findViewById(R.id.contentAdsImage_dialog));
		adViewForNativeContentAdView.setCallToActionView(adViewForNativeContentAdView.findViewById(R.id.contentAction_dialog));
		adViewForNativeContentAdView.setLogoView(adViewForNativeContentAdView.findViewById(R.id.contentAdsLogo_dialog));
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
			((ImageView) adViewForNativeContentAdView.getImageView()).setImageDrawable(
					nativeContentAd.getImages().get(0).getDrawable());
		}
		adViewForNativeContentAdView.setNativeAd(nativeContentAd);
	}  

	/**
	 * The first chosen image's original path goes to ShowAd. Any exception, including an empty
	 * list, closes the progress dialog and shows a toast instead.
	 */
	@Override
	public void onImagesChosen(List<ChosenImage> images) {
		// Here images chosen from gallery or camera...
		try{
			imagePicked=true;
			String selectedImagePath=images.get(0).getOriginalPath();
			ShowAd(selectedImagePath);
		}
		catch (Exception e) {
			dismissDialog();
			Toast.makeText(this, "image format not supported", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Closes the progress dialog, then starts StechEffects with the image path and the picked
	 * flag. An interstitial is shown only if one has finished loading.
	 */
	private void ShowAd(String selectedImagePath)
	{
		dismissDialog();
		Intent ImageIntent =new Intent(HomeActivity.this,StechEffects.class);
		ImageIntent.putExtra("imagePath", selectedImagePath);
		ImageIntent.putExtra("effectsApplied", imagePicked);
		startActivity(ImageIntent);
		// here showing an interstitial ad
		if (interstitial.isLoaded()) 
		{
			interstitial.show();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Clears the flag each time the activity becomes visible, so it is true only between a
		// pick and the next launch.
		imagePicked=false;
	}


	//if any error has something wrong..
	@Override
	public void onError(String message) {
		// Library-reported failure: the blocking dialog must be closed here, or it would stay on
		// screen.
		dismissDialog();
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();

	}

	/**
	 * Deletes depth-first, because File.delete fails on a non-empty directory. Each path is also
	 * passed to deleteFromGallery.
	 */
	void DeleteRecursive(File fileOrDirectory) {
		// Cached here because deleteFromGallery passes the API level to ScanFile.
		currentapiVersion = Build.VERSION.SDK_INT;
		if (fileOrDirectory.isDirectory()) 
			for (File child : fileOrDirectory.listFiles()){
				DeleteRecursive(child);
				deleteFromGallery(child.getPath());
			}

		fileOrDirectory.delete();
		deleteFromGallery(fileOrDirectory.getPath());
	}

	/**
	 * Looks up the video media store row whose DATA column equals the path; the path is bound
	 * through "?" so its characters need no escaping. A matching row is deleted by id. With no
	 * match, the file itself is deleted and the path plus API level go to ScanFile.refreshGallery.
	 */
	private void deleteFromGallery(String filePath) {
		String[] projection = { MediaStore.MediaColumns._ID }; // Select by _ID
		String selection = MediaStore.MediaColumns.DATA + " = ?"; // Selecting by file path
		String[] selectionArgs = { filePath };
		Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		ContentResolver contentResolver = getContentResolver();
		Cursor c = contentResolver.query(queryUri, projection, selection,
				selectionArgs, null);
		if (c.moveToFirst()) {
			long id = c.getLong(c
					.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
			Uri deleteUri = ContentUris.withAppendedId(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
			contentResolver.delete(deleteUri, null, null);
		} else { 
			File file = new File(filePath);
			file.delete(); 
			ScanFile scanFile = new ScanFile();
			scanFile.refreshGallery(this,filePath,currentapiVersion);
		}
		// The cursor is closed after either branch so the query's resources are released.
		c.close();
	}

}
