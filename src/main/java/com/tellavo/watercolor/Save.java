package com.tellavo.watercolor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.photo.sharekit.Photoshare;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Save extends Activity implements View.OnClickListener{
	
	private  Bitmap bitmap;  
    ImageView save_img;
    Button save_but,share_but;
    Uri uri;
    File savedFile;
    Boolean effectApplied;
    AdRequest adRequest, adRequest1;
    
  //admob start
    private InterstitialAd interstitial;
    private InterstitialAd interstitialBackPress;
  //admob end

    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.save1);
    	
    	// Defaults to false when the extra is absent, which disables saving and shows the
    	// already-present message.
    	effectApplied=getIntent().getBooleanExtra("effectsApplied", false);
    	
    	//admob start
    	AdView adView=(AdView)findViewById(R.id.adView);
    	AdRequest adRequest=new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	
	  	// Prepare an Interstitial Ad Listener
	  	interstitial = new InterstitialAd(this);
	  	interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");//AdMob_Interstitial ad unit ID
	  	
	  	// Reloading on close keeps an ad ready for the next share return; without it isLoaded()
	  	// stays false after the first showing.
	  	interstitial.setAdListener(new AdListener() {
	  	@Override
	  	public void onAdClosed() {
	  	// Save app resources and request a new ad for the next time.
	  	        	
	  	requestNewInterstitial();
	  	}
	  	});
	  	// Load an ad into the interstitial ad.
	  	requestNewInterstitial();
	  	
	  	//Admob back press
	    interstitialBackPress = new InterstitialAd(this);
	  	interstitialBackPress.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");//AdMob_Interstitial ad unit ID
	  	
	  	// Separate ad object so the share-time ad and the return-time ad each keep their own
	  	// loaded state.
	  	interstitialBackPress.setAdListener(new AdListener() {
	  	@Override
	  	public void onAdClosed() {
	  	         	
	  	requestNewInterstitial1();
	  	}
	  	});
	  	// Load an ad into the interstitial ad.
	  	requestNewInterstitial1();
  	//admob end

    	save_img=(ImageView)findViewById(R.id.save_img);
    	
    	//image store in bitmap
		bitmap=StechEffects.overlay;
    	save_img.setImageBitmap(bitmap);
    	
       	//Buttons 
        save_but=(Button)findViewById(R.id.save_but);     
        save_but.setOnClickListener(this);
        
        share_but=(Button)findViewById(R.id.share_but);
        share_but.setOnClickListener(this);
    }

//ads
private void requestNewInterstitial() {
	AdRequest adRequest = new AdRequest.Builder()
	.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")//See your logcat for a test device id message "To get test ads on this device" 
	.build();
	interstitial.loadAd(adRequest);
}
private void requestNewInterstitial1() {
	AdRequest adRequest = new AdRequest.Builder()
	.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")//See your logcat for a test device id message "To get test ads on this device" 
	.build();
	interstitialBackPress.loadAd(adRequest);
}
    
    //Buttons action 
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_but: 
		// A random UUID name means each save creates a new file and never overwrites an earlier
		// one.
		String img_name=UUID.randomUUID().toString();
		
		// Saving happens only once per effect result; after a successful save the flag is cleared,
		// so a second tap shows the toast instead of writing another copy.
		if(effectApplied)
		{
		if(SaveImage(img_name, 100, bitmap))
		effectApplied=false;
		}
		else
		{
        Toast.makeText(getApplicationContext(), "Image already present in sdcard", Toast.LENGTH_SHORT).show();
		}
			break;
		
		case R.id.share_but: 
			
	    	//share button with ads     
			shareimage_sharekit();
			
			break;
		


		}
	}
    
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
    	 
    	// Returning from the share screen
    	if(requestCode==30)
    	{
            if (interstitial.isLoaded()) {
     		 interstitial.show();
              }
    	}
     	  
     	     super.onActivityResult(requestCode, resultCode, data);
     	  }
    
    //Save image
  	public boolean SaveImage(String nameFile, int quality, Bitmap myImage) 
  	{
  		String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/Water Color Sketch/";
  	    File myfile = new File(extStorageDirectory);
  	    myfile.mkdirs();
  	    try
  	    {
  	    	
  	    	BitmapFactory.Options options = new BitmapFactory.Options();
   			// These options are never passed to a decode call, so the sample size has no effect on
   			// the written file.
   			options.inSampleSize = 5;
  	 	   
  	   	   savedFile = new File(extStorageDirectory, nameFile + ".jpg");
  	   	   FileOutputStream fileOutStr = new FileOutputStream(savedFile);
  	   	   BufferedOutputStream bos = new BufferedOutputStream(fileOutStr);

  	   	   try {
  	   	   // Quality runs from 0 to 100; the button passes 100, the highest JPEG quality.
  	   	   myImage.compress(Bitmap.CompressFormat.JPEG, quality, bos);
  	   	   bos.flush();
  	   	   } finally {
  	   	   // Closing before the scan ensures the media scanner reads the complete file.
  	   	   bos.close();
  	   	   }
  	   	//To reflect the direcory in your gallery 
  	   	   
           MediaScannerConnection.scanFile(
                   this,
                   new String[] { savedFile.toString() }, null,
                   new MediaScannerConnection.OnScanCompletedListener() {

                       public void onScanCompleted(String path, Uri uri) {
                       }
                   });
       	   	   // Toast Message for save images
                Toast.makeText(getApplicationContext(), "save success", Toast.LENGTH_SHORT).show();
  	    }
  		catch (IOException e) {return false;}
  		return true;
  	}
  	

  	private String DefaultFolderName="Water Color Sketch";
    
    //Claiming Variables for sharekit
    private String tempimagepath=null;

    int quality=100;
    

    
    
    //New Share Kit
    private void shareimage_sharekit() {
 		Uri share_imageuri = null;
 		// The returned path is used even when writing failed: tempimagepath is set before the
 		// stream opens, so f.exists() guards the Uri, which stays null if the file is missing.
 		tempimagepath = saveImageFoShare(DefaultFolderName, 100,bitmap);
 		File f = new File(tempimagepath);
 		if (f.exists()) {
 			share_imageuri = Uri.fromFile(f);
 		}
 		Intent intent = new Intent(Save.this, Photoshare.class);
 		intent.setData(share_imageuri);
 		intent.putExtra("foldername", DefaultFolderName);
 		
 		String nativead="YOUR_NATIVE_AD_ID";//Example: "123456789123456_123456789123456" 
 		intent.putExtra("NativeAdId", nativead);
 		
 		// Started for a result so onActivityResult can show the second interstitial on return.
 		startActivityForResult(intent, 30);
 		
 		System.gc();
 		
 			// Shown right after launching the share screen, so this ad and the share screen both
 			// open in the same tap.
 			if (interstitialBackPress.isLoaded()) 
             	{
             	 	interstitialBackPress.show();
             	}
 	
 	}
    
  //For share kit
    private String saveImageFoShare(String foldername, int quality,Bitmap bitmapfrmpath) {
 		BitmapFactory.Options options = null;

 		String extStorageDirectory = Environment.getExternalStorageDirectory()+ File.separator + foldername + File.separator;
 		File myfile = new File(extStorageDirectory);
 		myfile.mkdirs();
 		try {
 			options = new BitmapFactory.Options();
 			options.inSampleSize = 5;
 			String img_name = UUID.randomUUID().toString();
 			tempimagepath = extStorageDirectory + img_name + ".jpg";
 			File sharefile = new File(tempimagepath);
 			if (!sharefile.exists()) {
 				try {
 					sharefile.createNewFile();
 				} catch (IOException e1) {
 					e1.printStackTrace();
 				}
 			} else {
 				// The name is a fresh UUID, so this branch is reached only on a name collision;
 				// the old file is replaced.
 				sharefile.delete();
 				try {
 					sharefile.createNewFile();
 				} catch (IOException e2) {
 					e2.printStackTrace();
 				}
 			}
 			FileOutputStream fileOutStr = new FileOutputStream(sharefile);
 			BufferedOutputStream bos = new BufferedOutputStream(fileOutStr);
 			try {
 				// A null bitmap leaves an empty file on disk whose path is still returned.
 				bitmapfrmpath.compress(Bitmap.CompressFormat.JPEG, quality,bos);
 				bos.flush();
 			} catch (NullPointerException e) {

 			} finally {
 			bos.close();
 			}
 			

 			MediaScannerConnection.scanFile(this,
 					new String[] { sharefile.toString() }, null,
 					new MediaScannerConnection.OnScanCompletedListener() {

 						public void onScanCompleted(String path, Uri uri) {
 						}
 					});

 		} catch (FileNotFoundException e) {

 		} catch (IOException e) {

 		}

 		return tempimagepath;
 	}

 }
