/*
 * Lets the user step through a fixed ring of 21 background drawables, share the one shown, apply
 * it through ShutterActivity, or open the system live-wallpaper screen for KissWallpaper. The
 * index switchwall is the shared state: right() moves it forward, and lock(), setwall() and send()
 * turn it into a drawable or a preference string. When an interstitial is loaded, lock() and
 * setwall() show it and store the pending action in to_be_done. The ad's close callback then runs
 * that action and requests the next ad. Without a loaded ad, the same work runs at once, and
 * settings are committed to the "cube2settings" preferences before the next screen starts.
 */
package bhakti.myphotorakhi;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tree extends Activity {
	
	AdView adView;
	LinearLayout backgroundLayout;
	FrameLayout frameLayout;
	int i=0;
	/**
	 * One interstitial is reused for every gated action. It is created in onCreate, so lock() and
	 * setwall() rely on onCreate having run first.
	 */
	InterstitialAd mInterstitial=null;
	/**
	 * Only the value 0 lets the interstitial be shown. The back key sets it to 11 just before the
	 * activity finishes.
	 */
	int interstitialShown=0;
	// action to run once the interstitial is closed: 1 = lock screen, 2 = live wallpaper
	int to_be_done=0;
	
	protected boolean _active = true;
	protected int _splashTime = 1000;
	
	/**
	 * Filled from the "set_background" preference in onCreate, with "bg31" as the fallback when
	 * the key is absent.
	 */
	String SET_BACKGROUND="bg31";
	
	/**
	 * Filled from the "set_clock" preference in onCreate, falling back to "clock31".
	 */
	String CLOCK="clock31";
	
	// index of the background currently shown
	int switchwall=0;
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature (Window.FEATURE_NO_TITLE);

		setContentView(R.layout.wallpaper_cube);
	
		// This is the view that right() repaints each time the index changes.
		backgroundLayout = findViewById(R.id.linear3);
	
		frameLayout = findViewById(R.id.ownkiss);
		findViewById(R.id.cream).setOnClickListener(onButtonClick);
		
		     // Create the adView.
			 adView = new AdView(this);
		    // The ad unit id and size must be set before loadAd. The banner is also added to
		    // grid_cel2 before the first request is made.
		    adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		    adView.setAdSize(AdSize.BANNER);
		    adView.setAdListener(new ToastAdListener(this));
		    // Add the adView.
		    LinearLayout mainLayout = findViewById(R.id.grid_cel2);
		    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.MATCH_PARENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);
		    mainLayout.addView(adView, adParams);
		    adView.loadAd(new AdRequest.Builder().build());
		    
		 // Prepare an interstitial ad.
		    mInterstitial = new InterstitialAd(this);
		    // The interstitial gets its own unit id, separate from the banner's.
		    mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		    mInterstitial.loadAd(new AdRequest.Builder().build());
		    // The close callback is where deferred work happens: it reads to_be_done to decide
		    // whether to apply the lock-screen background, open the live-wallpaper screen, or do
		    // nothing.
		    mInterstitial.setAdListener(new ToastAdListener(this) {
		      @Override
		      public void onAdLoaded() {
		        super.onAdLoaded();
		      }

		      @Override
		      public void onAdClosed() {
		    	  // Case 1 is set by lock(). It repeats the same preference writes and
		    	  // ShutterActivity launch as lock()'s no-ad branch.
		    	  if(to_be_done==1)
		    	  {

				  		  SharedPreferences ownkiss = getSharedPreferences("cube2settings",  Context.MODE_PRIVATE); 
			  				SharedPreferences.Editor editor = ownkiss.edit();
			  				// The position is one-based. For example, switchwall 2 gives position
			  				// 3, so "ownkiss" and "set_background" become "bg33" and
			  				// "bgImagePref66" becomes "3".
			  				int position=switchwall+1;
			  				editor.putBoolean("is", false);
			  				editor.putString("ownkiss", "bg3"+position);   
			  				editor.putString("bgImagePref66", String.valueOf(position));   
			  				editor.putString("set_background","bg3"+position);
			  				editor.putString("set_background2", "");
			  				
			  				// commit writes synchronously, so the values are stored before
			  				// ShutterActivity is started.
			  				editor.commit();								
           Intent shutter=new Intent(Tree.this,ShutterActivity.class);
					startActivity(shutter);
		    	  }
		    	  
		    	  else if(to_be_done==2){
		    	
		    	     // Case 2 is set by setwall() and mirrors its no-ad branch. It writes
		    	     // "bgImagePref6" instead of "bgImagePref66" and clears "set_background"
		    	     // instead of naming a drawable.
		    	     try
		    	     {
		      				SharedPreferences ownkiss = getSharedPreferences("cube2settings",  Context.MODE_PRIVATE); 
		      				SharedPreferences.Editor editor = ownkiss.edit();
		      				int position=switchwall+1;
		      				editor.putBoolean("is", false);
		      				editor.putString("ownkiss", "bg3"+position);   
		      				editor.putString("bgImagePref6", String.valueOf(position));   
		      				editor.putString("set_background","");
		      				editor.putString("set_background2", "");
		      				
		      				editor.commit();			
		    	     }
		    	     catch(Exception x)
		    	     {
		    	     }
		    	     	
		            Intent wallpaperIntent = new Intent();

		    	     try
		    	     {
		    	       // From API 16 the intent can name the wallpaper service directly. Older
		    	       // versions only get the generic live-wallpaper chooser.
		    	       if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) 
		   	           { 
		   	      		wallpaperIntent.setAction
		   	      		(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER); 
	   
		   	            // The component is KissWallpaper in this activity's own package, so the
		   	            // system screen opens on that service.
		   	            wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, 
		   	                     new ComponentName(Tree.class.getPackage().getName(), 
		   	                    		 KissWallpaper.class.getCanonicalName())); 
		   	          
		   	            startActivityForResult(wallpaperIntent, 0);
		            
		            wallpaperIntent.setAction
		    		(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);  
		           }
		           else 
		           { 
		      	        try{
		      	       	wallpaperIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		      	       	startActivity(wallpaperIntent);
		      	       	
		      	       Toast.makeText(getApplicationContext(), "Set as Live Wallpaper" ,
		      	       	       Toast.LENGTH_SHORT).show();
		      	       	}
		     	     catch(ActivityNotFoundException q)
		     	     {
		     	     }
		           } 
		    	     }
		    		   
		    	     catch(Exception x)
		    	     {
		    	     }
		    	  }
		        
		    	  // The value 133 matches neither branch. This clears the pending action, so a
		    	  // later close does nothing until lock() or setwall() sets it again.
		    	  to_be_done=133;
		        // An interstitial is shown only once, so a new one is requested as soon as the
		        // last one closes.
		        mInterstitial.loadAd(new AdRequest.Builder().build());
		      }

		      @Override
		      public void onAdFailedToLoad(int errorCode) {
		        super.onAdFailedToLoad(errorCode);
		        // A failed load triggers another request at once, so every failure starts a new
		        // attempt.
		        mInterstitial.loadAd(new AdRequest.Builder().build());
		      }
		    });
		    
		  SharedPreferences ownkiss = getSharedPreferences("cube2settings",  Context.MODE_PRIVATE); 
			 // Both stored strings are read here, but the display below does not use them.
			 SET_BACKGROUND = ownkiss.getString("set_background", "bg31"); 
		CLOCK = ownkiss.getString("set_clock", "clock31"); 
		 
		// The display always starts on bg31, which matches the initial switchwall of 0, whatever
		// value was saved under "set_background".
		backgroundLayout.setBackgroundResource(R.drawable.bg31);
	}
	
	
	@Override
	protected void onPause() {
		// Pausing the banner before the activity pauses stops its work while the screen is hidden.
		// onResume restarts it.
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity tears down, which frees its resources.
		adView.destroy();
		super.onDestroy();
	}


	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Only the back key is handled: it blocks any further interstitial and finishes the
		 // activity. Returning false for every key, including back, reports the event as not
		 // consumed.
		 switch(keyCode)
	    {
	        case KeyEvent.KEYCODE_BACK:
	        	  interstitialShown=11;
			        finish(); 
	            break;
	    }

		return false;
	}


	/**
	 * This listener is attached only to the cream view in onCreate, so the single case below is
	 * the only one that can fire.
	 */
	private View.OnClickListener onButtonClick = new View.OnClickListener() {

		public void onClick(View v) {
			
			switch (v.getId()) 
			{
	case R.id.cream:
		
		  // This writes to the separate "cam" preferences file, not "cube2settings". It sets "cam"
		  // to "1" and commits at once.
		  SharedPreferences cam = getSharedPreferences("cam",	  Context.MODE_PRIVATE); 
			SharedPreferences.Editor editor = cam.edit();
			 
			editor.putBoolean("is", false);
				editor.putString("cam", "1"); 
				editor.commit();

																break;
			}
		}
	};

	
	/**
	 * Copies in 1 KB chunks until read returns -1. Each pass writes only the bytes actually read,
	 * so a short final chunk is not padded. Neither stream is closed here.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	
	/**
	 * Opens this app's store page by package name. It tries the market: scheme first and falls
	 * back to the web URL if starting that intent throws, for example when no app handles market
	 * links.
	 */
	public void left(View view) {
	   
		 try {
	      		    		 String url = "market://details?id=" + getPackageName();
	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
	    		 intent.setData(Uri.parse(url));
	    		 startActivity(intent);
	    		
	    		 }
	    		catch(Exception p)
	    		{
	    			String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
	    			 Intent intent = new Intent(Intent.ACTION_VIEW);
	    			 intent.setData(Uri.parse(url));
	    			 startActivity(intent);
	    			
	    		}
	}



	/**
	 * With a loaded ad, this shows it (if interstitialShown is still 0) and sets to_be_done to 1,
	 * so onAdClosed does the save and launch. Otherwise it does that work directly below.
	 */
	public void lock(View view) {
		
		if (mInterstitial.isLoaded())
		{
			if(interstitialShown==0)
				{
					mInterstitial.show();	
				}
			to_be_done=1;
		}
		
		else
			
		{
				  SharedPreferences ownkiss = getSharedPreferences("cube2settings",  Context.MODE_PRIVATE); 
	  		

				SharedPreferences.Editor editor = ownkiss.edit();
				// Same mapping as in onAdClosed: switchwall 0 gives "bg31" and "bgImagePref66" =
				// "1".
				int position=switchwall+1;
				editor.putBoolean("is", false);
				editor.putString("ownkiss", "bg3"+position);   
				editor.putString("bgImagePref66", String.valueOf(position));   
				editor.putString("set_background","bg3"+position);
				editor.putString("set_background2", "");
		
				editor.commit();
		
// The launch comes after the commit, so ShutterActivity starts with the new values already stored.
Intent shutter=new Intent(Tree.this,ShutterActivity.class);
			
			startActivity(shutter);
		}
	}
	
	/**
	 * Same store-page behaviour as left(): market: scheme first, then the web URL if that fails.
	 */
	public void right2(View view) {	
    		 try {
	      		    		 String url = "market://details?id=" + getPackageName();
	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
	    		 intent.setData(Uri.parse(url));
	    		 startActivity(intent);
	    		
	    		 }
	    		catch(Exception p)
	    		{
	    			String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
	    			 Intent intent = new Intent(Intent.ACTION_VIEW);
	    			 intent.setData(Uri.parse(url));
	    			 startActivity(intent);
	    			
	    		}
	}
	
	
	/**
	 * Advances the index by one and paints the matching drawable, wrapping from 20 back to 0. For
	 * example, at 19 a tap moves to 20 and shows bg37b. At 20 the test below fails, so the next
	 * tap resets to 0 and shows bg31.
	 */
	public void right(View view) {
		if(switchwall<20){
			
			switchwall++;
			
if(switchwall==0){
			backgroundLayout.setBackgroundResource(R.drawable.bg31);
		}else if(switchwall==1){
			backgroundLayout.setBackgroundResource(R.drawable.bg32);
		}else if(switchwall==2){
			backgroundLayout.setBackgroundResource(R.drawable.bg33);
	}else if(switchwall==3){
			backgroundLayout.setBackgroundResource(R.drawable.bg34);
	}
	else if(switchwall==4){
		backgroundLayout.setBackgroundResource(R.drawable.bg35);
}
	else if(switchwall==5){
		backgroundLayout.setBackgroundResource(R.drawable.bg36);
}else if(switchwall==6){
	backgroundLayout.setBackgroundResource(R.drawable.bg37);
}if(switchwall==7){
	backgroundLayout.setBackgroundResource(R.drawable.bg37a);
}else if(switchwall==8){
	backgroundLayout.setBackgroundResource(R.drawable.bg38);
}	else if(switchwall==9){
		backgroundLayout.setBackgroundResource(R.drawable.bg32a);
	}if(switchwall==10){
		backgroundLayout.setBackgroundResource(R.drawable.bg33a);
	}else if(switchwall==11){
		backgroundLayout.setBackgroundResource(R.drawable.bg34a);
	}	if(switchwall==12){
		backgroundLayout.setBackgroundResource(R.drawable.bg35a);
	}if(switchwall==13){
		backgroundLayout.setBackgroundResource(R.drawable.bg36a);
	}
	
	if(switchwall==14){
		backgroundLayout.setBackgroundResource(R.drawable.bg32b);
	}else if(switchwall==15){
		backgroundLayout.setBackgroundResource(R.drawable.bg33b);
	}	else if(switchwall==16){
		backgroundLayout.setBackgroundResource(R.drawable.bg34b);
	}	else if(switchwall==17){
		backgroundLayout.setBackgroundResource(R.drawable.bg35b);
	}else if(switchwall==18){
		backgroundLayout.setBackgroundResource(R.drawable.bg36b);
	}else if(switchwall==19){
		backgroundLayout.setBackgroundResource(R.drawable.bg38b);
	}	if(switchwall==20){
		backgroundLayout.setBackgroundResource(R.drawable.bg37b);
	}	
}
else{
	// On wrap-around, the index and the painted drawable are reset together, so they stay in step.
	switchwall=0;
	 backgroundLayout.setBackgroundResource(R.drawable.bg31);
		
}
		
	}
	
	/**
	 * Only requests a fresh interstitial. It does not show one or set any pending action.
	 */
	public void top3(View view) {
		
		  						mInterstitial.loadAd(new AdRequest.Builder().build());
	}	
		
	
	public void send(View view) {	
    		try
		 {
				 // imageUri stays null when switchwall matches no branch or the insert step fails.
				 // The share intent is still sent, just without a stream.
				 Uri imageUri = null;

			if(switchwall==0){
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg31);
				try
				{
					 // Any NullPointerException from this line is swallowed, leaving imageUri
					 // null. Each branch below repeats the same pattern with its own drawable.
					 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
				}
				catch(NullPointerException e)
				{
				}
			}
			  else if(switchwall==1)
			  {
				  Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg32);	

				  try
					{
						 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
					}
					catch(NullPointerException e)
					{
					}
			  }
					    else if(switchwall==2){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg33);	

							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException e)
								{
								}
					    }else if(switchwall==3){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg34);	
							
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }
					    else if(switchwall==4){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg35);	
				
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }
					    else if(switchwall==5){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg36);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }
					    else if(switchwall==6){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg37);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    } else if(switchwall==7){
							Bitmap	bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg37a);	
								  try
									{
										 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
									}
									catch(NullPointerException ignored)
									{
									}
					    }
					    else if(switchwall==8) {
							Bitmap	bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg38);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==9){
							Bitmap	bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg32a);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }if(switchwall==10){	
							Bitmap	bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg33a);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==10) {
							Bitmap	bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg33a);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }	else if(switchwall==11){
							Bitmap	bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg34a);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }if(switchwall==12) {
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg35a);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }if(switchwall==13){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg36a);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==14){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg32b);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==15){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg33b);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==16){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg34b);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==17){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg35b);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==18){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg36b);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==19){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg38b);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }else if(switchwall==20){
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg37b);	
							  try
								{
									 imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
								}
								catch(NullPointerException ignored)
								{
								}
					    }

				// The subject text comes from string resources and is sent as EXTRA_SUBJECT
				// alongside the image.
				String subject=getString(R.string.subject);
				
	 Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_STREAM, imageUri);
			 
	    				  // If no app accepts the share intent, the ActivityNotFoundException is
	    				  // caught and the tap does nothing.
	    				  startActivity(shareIntent);
		 }
    		catch(ActivityNotFoundException ignored)
    		{
    		}
	}
	
	
	/**
	 * With a loaded ad, this shows it (if allowed) and sets to_be_done to 2, so onAdClosed opens
	 * the live-wallpaper screen. Otherwise it saves the preferences and opens that screen
	 * immediately.
	 */
	public void setwall(View view) {

		if (mInterstitial.isLoaded()) {
			
			if(interstitialShown==0)
			{
				mInterstitial.show();
			}
			
			to_be_done=2;
		      
		}
		else
		{
			  	 // The preference write sits in its own try, so a failure there still lets the
			  	 // wallpaper screen open.
			  	 try
		     {
			  	 	SharedPreferences ownkiss = getSharedPreferences("cube2settings",  Context.MODE_PRIVATE); 
  				SharedPreferences.Editor editor = ownkiss.edit();
  				// For example, switchwall 4 stores "bg35" under "ownkiss" and "5" under
  				// "bgImagePref6".
  				int position=switchwall+1;
  				editor.putBoolean("is", false);
  				editor.putString("ownkiss", "bg3"+position);   
  				editor.putString("bgImagePref6", String.valueOf(position));   
  				editor.putString("set_background","");
  				editor.putString("set_background2", "");
  				
  				editor.commit();			
		     }
		     catch(Exception x)
		     {
		     }

            Intent wallpaperIntent = new Intent();

		     try
		     {
		       // The version check matches the one in onAdClosed: API 16 and above target
		       // KissWallpaper directly, while older versions get the chooser.
		       if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) 
		   { 
		      		wallpaperIntent.setAction
		      		(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER); 
		   
		            wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, 
		                     new ComponentName(Tree.class.getPackage().getName(), 
		                    		 KissWallpaper.class.getCanonicalName())); 
		          
		            // Request code 0 identifies this launch if a result comes back to the
		            // activity.
		            startActivityForResult(wallpaperIntent, 0);
		            
		            wallpaperIntent.setAction
		    		(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);  
		           }
		           else 
		           { 
		      	        try{
		      	       	wallpaperIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		      	       	// The toast appears only after startActivity returns. If no chooser
		      	       	// exists, the exception skips the toast and nothing is shown.
		      	       	startActivity(wallpaperIntent);
		      	       	
		      	       Toast.makeText(getApplicationContext(), "Set as Live Wallpaper" ,
		      	       	       Toast.LENGTH_SHORT).show();
		      	       	}
		     	     catch(ActivityNotFoundException q)
		     	     {
		     	     }
		           } 
		     }
		   
		     catch(Exception x)
		     {
		     }
		}

	}	
}
