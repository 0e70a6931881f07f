/*
 * Shows a horizontally paged, one-image-per-swipe list of quote image URLs. The list is taken from
 * a static list in HomeActivity, EnglishActivity or MainActivity, chosen by the "from" and
 * "category" intent extras. The index of the settled page is kept in currentPos, which
 * downloadImage uses to save that image as a PNG under external storage and register it with the
 * media store. Ads are layered on top: a Facebook banner that hands over to an AdMob adaptive
 * banner on error, and Facebook and AdMob interstitials. One of these interstitials is shown after
 * addModel.add_interval_count page changes, on a download, or on resume once the counter has
 * reached the interval.
 */
package lk.pattaapps.pattawadan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.launch.DownloadClickListener;
import app.launch.ViewCloseClickListener;
import app.launch.ShareQuoteClickListener;
import app.launch.cards.PreviewAdapter;
import app.model.AddModel;
import app.model.Post;

public class ViewActivity extends AppCompatActivity {
    public static final String TAG = ViewActivity.class.getSimpleName();
    /**
     * Builds file names from year, month, day, hour, minute and second joined by underscores, so
     * saved files sort in the order they were written.
     */
    public static  SimpleDateFormat sdf=new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    /**
     * Static, so the one interstitial is shared by every instance of this activity, and onDestroy
     * destroys it.
     */
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public com.google.android.gms.ads.AdView viewBannerAdmob;
    public PreviewAdapter previewAdapter;
    public AdRequest adRequest;
    public InterstitialAd admobInterstitialAd;
    public ArrayList<String> imageUrls=new ArrayList<String>();

    public ImageButton imgBackToList,imgDownload,imgShare;
    public FrameLayout adViewContainer;
    public ArrayList<Post> posts;
    public AddModel addModel;
    public TextView txtCategory;
    public RecyclerView recyclerPreview;
    /**
     * currentPos is the index into imageUrls of the page shown when scrolling last settled.
     * interstitialCounter counts page changes since the last interstitial attempt. sCurrentPos is
     * the last visible position seen by the previous onScrolled call.
     */
    public int currentPos=0,interstitialCounter=0,sCurrentPos=0;
    public AdView fbAdView;
    public String category="QUOTES",from="HOME";
    /**
     * downloadImage does nothing at all while this is false, not even show a toast.
     */
    public boolean downloadReady=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);

        imgBackToList=findViewById(R.id.btnBackToList);
        imgShare=findViewById(R.id.btnShare);
        imgDownload=findViewById(R.id.btnDownload);
        adViewContainer=findViewById(R.id.ad_view_container);
        recyclerPreview=findViewById(R.id.recyclerPreview);
        txtCategory=findViewById(R.id.txtCategory2);

        ProgressBar progressBar=findViewById(R.id.progressBar2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        // getExtras() is dereferenced without a null check, so this activity expects to be started
        // with extras.
        if (getIntent().getExtras().containsKey("position")) {
            try {

                // All four reads share one try block. If "position" is not a number, for example
                // "abc", the parse throws before category, from and addModel are read. They then
                // keep their defaults: currentPos 0, "QUOTES", "HOME" and a null addModel.
                currentPos=Integer.parseInt(getIntent().getExtras().getString("position"));
                category=getIntent().getExtras().getString("category");
                from=getIntent().getExtras().getString("from");
                addModel=getIntent().getParcelableExtra("add");

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The title falls back to the raw category when no branch below renames it. When from is
        // HOME and the category matches none of the five names, imageUrls also stays the empty
        // list created with the field.
        String subTitle = category;

        if(from.contentEquals("HOME")){
            if (category.contentEquals("All")) {


                    // Assigns a reference, not a copy, so this activity pages through the very
                    // list object HomeActivity holds.
                    imageUrls = HomeActivity.allImageUrls;


                subTitle = "Random Quotes";
            } else if (category.contentEquals("Love")) {


                    imageUrls = HomeActivity.loveImageUrls;

                subTitle = "Love Quotes";
            } else if (category.contentEquals("Motivation")) {


                imageUrls=HomeActivity.motivationImageUrls;
                subTitle = "Inspirational Quotes";
            } else if (category.contentEquals("Hard")) {



                    imageUrls = HomeActivity.hardTalksImageUrls;

                subTitle = "Hard Talks";
            } else if (category.contentEquals("Friendship")) {


                    imageUrls = HomeActivity.friendshipImageUrls;

                subTitle = "Friendship Quotes";
            }
        }else if(from.contentEquals("ENGLISH")){

            imageUrls=EnglishActivity.imageUrls;
            subTitle="English Quotes";
        }else {
            // Any "from" other than HOME or ENGLISH reads MainActivity's list and leaves the title
            // as the category.
            imageUrls=MainActivity.imageUrls;

        }



        txtCategory.setText(subTitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        // Horizontal orientation together with the PagerSnapHelper attached below makes each swipe
        // settle on exactly one image.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerPreview.setLayoutManager(layoutManager);


        Log.d(TAG, "onCreate: "+(addModel != null ? addModel.add_interval_count : null));


        // The Audience Network SDK is initialised before the banner and interstitial below are
        // created.
        AudienceNetworkAds.initialize(this);

        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        // Test
        AdSettings.addTestDevice("648638fe-dce4-4e39-a4cb-d5e6142d1a9b");

        // The banner is added to banner_container_viewer. On a load error the whole container is
        // hidden and AdMob is used instead.
        fbAdView=new AdView(this, getString(R.string.fan_view_banner_id), AdSize.BANNER_HEIGHT_90);


        final LinearLayout bannerContainer=findViewById(R.id.banner_container_viewer);


        bannerContainer.addView(fbAdView);

        fbAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.d(TAG, "onError: "+adError.getErrorMessage());

                bannerContainer.setVisibility(View.GONE);

                // Populate with AdMob banner ads.
                viewBannerAdmob = new com.google.android.gms.ads.AdView(ViewActivity.this);
                viewBannerAdmob.setAdUnitId(getString(R.string.admob_banner_preview_id));

                // Add the adView to it.
                adViewContainer.addView(viewBannerAdmob);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Converts the screen width from pixels to dp for the adaptive banner; for example
                // 1080 px at density 3.0 gives 360 dp.
                int adWidth = (int) (widthPixels / density);

                // Determine the screen width to use for the ad width.
                com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.a(ViewActivity.this,adWidth);


                viewBannerAdmob.setAdSize(adSize);
                // The adRequest field is read when this callback runs. It is assigned further down
                // in onCreate, and only when addModel is non-null.
                viewBannerAdmob.loadAd(adRequest);


            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        fbAdView.loadAd();

        // Stored in the static field, so a later instance replaces the reference held by an
        // earlier one.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this,getString(R.string.fan_view_interstitial_id));
// Set listeners for the Interstitial Ad
        facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Facebook Interstitial ad displayed.");
            }

            // Reloads right after dismissal so an ad can already be loaded by the next time the
            // interval is reached.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                facebookInterstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                Log.e(TAG, "Facebook Interstitial ad failed to load: " + adError.getErrorMessage());

                // admobInterstitialAd and adRequest are built only when addModel is non-null,
                // further down in onCreate.
                if (admobInterstitialAd != null) admobInterstitialAd.loadAd(adRequest);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, " Facebook Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Facebook Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Facebook Interstitial ad impression logged!");
            }
        });

        // Both networks start preloading in onCreate, and every show site checks Facebook first
        // and AdMob second.
        facebookInterstitialAd.loadAd();

        // AdMob is set up only when the intent carried an AddModel. Without one,
        // admobInterstitialAd and adRequest stay null, and the page-change interstitial in
        // onScrolled is never attempted because it also needs addModel.
        if (addModel != null) {
            // The AdMob application id comes from the AddModel, not from resources.
            MobileAds.initialize(ViewActivity.this,addModel.app_id);

            // Create an ad request to load the interstitial ad.
            AdRequest.Builder builder = new AdRequest.Builder();

            // Register test devices
            builder.a.d.add("BE5920A77906961065028251FB23BA88");
            builder.a.d.add("0217594DECA87E6694B239730E31060E");
            builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            // This single request object is reused for every AdMob banner and interstitial load in
            // this activity.
            adRequest=new AdRequest(builder);

            admobInterstitialAd=new InterstitialAd(ViewActivity.this);
            admobInterstitialAd.setAdUnitId(getString(R.string.admob_view_interstitial_id));
            admobInterstitialAd.loadAd(adRequest);

            // viewBannerAdmob is assigned only inside the Facebook banner's onError callback, so
            // this listener is attached only if that callback has already run by this point.
            if(viewBannerAdmob!=null){
                viewBannerAdmob.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void A() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void v() {

                    }

                    @Override
                    public void x() {

                    }

                    @Override
                    public void z() {

                    }

                    @Override
                    public void e() {
                        viewBannerAdmob.loadAd(adRequest);
                    }

                    @Override
                    public void n() {
                        viewBannerAdmob.loadAd(adRequest);
                    }
                });
            }

            admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void e() {
                    admobInterstitialAd.loadAd(adRequest);
                }
            });

        }

        // Each URL is wrapped in a Post and passed in the three middle constructor positions, with
        // empty strings at both ends, giving one list entry per URL in the same order as
        // imageUrls.
        posts = new ArrayList<>();

        for (final String imageUrl : imageUrls) {

            posts.add(new Post("", imageUrl, imageUrl, imageUrl, ""));

        }

        previewAdapter = new PreviewAdapter(posts, ViewActivity.this);

        recyclerPreview.setAdapter(previewAdapter);
        final PagerSnapHelper snapHelper=new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerPreview);
        // Opens on the item whose position came in the intent, so the first page shown is the one
        // tapped in the previous screen.
        recyclerPreview.scrollToPosition(currentPos);

        final String sCategory=MainActivity.TAG;

        imgBackToList.setOnClickListener(new ViewCloseClickListener(this));
        imgShare.setOnClickListener(new ShareQuoteClickListener(ViewActivity.this));
        imgDownload.setOnClickListener(new DownloadClickListener(ViewActivity.this));

        // The cast holds because a LinearLayoutManager was set on recyclerPreview above.
        final LinearLayoutManager finalLayoutManager = (LinearLayoutManager) recyclerPreview.getLayoutManager();
        recyclerPreview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // State 0 is RecyclerView.SCROLL_STATE_IDLE. currentPos changes only once the snap
                // has finished, so downloadImage reads the page that is actually on screen rather
                // than one passed during a swipe.
                if(newState==0){

                    currentPos= finalLayoutManager.findFirstVisibleItemPosition();

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();


                // Count page changes and show an interstitial every intervalCount pages
                if(sCurrentPos!=layoutManager.findLastVisibleItemPosition()) {

                    // onScrolled fires many times per swipe, but the counter moves only when the
                    // last visible position changes. A drag that reveals page 3 and snaps back to
                    // page 2 therefore counts two changes. With an interval of 3, three changes
                    // bring the counter to 3 and trigger the branch below.
                    interstitialCounter++;

                    if (addModel != null && interstitialCounter >= addModel.add_interval_count) {

                        // The reset comes before the show attempt, so when neither network has an
                        // ad loaded the count still starts again from zero.
                        interstitialCounter = 0;

                        if (facebookInterstitialAd.isAdLoaded()) {
                            facebookInterstitialAd.show();

                        } else if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                            admobInterstitialAd.show();

                        } else {
                            Log.d("MainActivityAdd", "The interstitial wasn't loaded yet.");
                        }

                    }
                }




                // Recorded after the comparison so the next onScrolled call compares against this
                // frame's position.
                sCurrentPos=layoutManager.findLastVisibleItemPosition();

            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Facebook is tested first. If its ad is loaded but the counter is below the interval,
        // nothing is shown, and AdMob is not tried.
        if(facebookInterstitialAd.isAdLoaded()){
            if(addModel != null && interstitialCounter>=addModel.add_interval_count){
                facebookInterstitialAd.show();
                interstitialCounter=0;
            }
        }else if(admobInterstitialAd != null && admobInterstitialAd.isLoaded()){
            if(addModel != null && interstitialCounter>=addModel.add_interval_count){
                admobInterstitialAd.show();
                interstitialCounter=0;
            }
        }else {
            Log.d("MainActivityAdd","The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Uses imageUrls.get(currentPos), the page that scrolling last settled on. It first tries to
     * show an interstitial, then loads the image through Glide and writes it out in the target
     * callback. The callback is delivered on the main-thread executor, which the Toast calls
     * inside it need.
     */
    public void downloadImage() {

        if(downloadReady) {
            if (previewAdapter != null && imageUrls.get(currentPos) != null) {
                    Toast.makeText(ViewActivity.this, "Quote Downloading..", Toast.LENGTH_SHORT).show();

                    try {

                        // Resets the page counter so the ad tied to this download also restarts
                        // the page-change interval.
                        interstitialCounter = 0;

                        if (facebookInterstitialAd.isAdLoaded()) {
                            facebookInterstitialAd.show();

                        } else if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                            admobInterstitialAd.show();

                        } else {
                            Log.d("MainActivityAdd", "The interstitial wasn't loaded yet.");
                        }


                        RequestBuilder<Drawable> request = Glide.with(ViewActivity.this).load(imageUrls.get(currentPos));

                        request.into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {

                                try {
                                    // The folder sits directly under the external storage root.
                                    // mkdir creates only this last level, since the root already
                                    // exists.
                                    String path = Environment.getExternalStorageDirectory().toString() + File.separator + "PattaWadan";
                                    File file = new File(path);
                                    if (!file.exists())
                                        file.mkdir();


                                    // The saved bitmap is whatever Glide returns for the URL, so
                                    // its dimensions may differ from the source file.
                                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                                    File storePath = new File(path, sdf.format(new Date()) + ".png");
                                    try (OutputStream out = new FileOutputStream(storePath)) {
                                        // PNG is lossless, so Android ignores the quality value 85
                                        // for this format.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
                                        out.flush();
                                    }
                                    // Registers the saved file with the gallery, using the file
                                    // name as both title and description.
                                    MediaStore.Images.Media.insertImage(getContentResolver(), storePath.getAbsolutePath(), storePath.getName(), storePath.getName());

                                    Log.d(TAG, "onResourceReady: " + storePath.getAbsolutePath());

                                    // The media scanner broadcast for the file's URI makes the new
                                    // file visible to apps that browse storage.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    File file1 = new File(storePath.getAbsolutePath());
                                    Uri uri = Uri.fromFile(file1);
                                    intent.setData(uri);
                                    sendBroadcast(intent);

                                    Toast.makeText(ViewActivity.this, "Download at " + storePath.getAbsolutePath(), Toast.LENGTH_SHORT).show();


                                } catch (Exception ex) {
                                    ex.printStackTrace();

                                    Toast.makeText(ViewActivity.this, "Download Failed! Try Again", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }, null, request, Executors.mainThreadExecutor());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

            } else {
                // Reached when downloadReady is true but previewAdapter is null or the URL at
                // currentPos is null.
                Toast.makeText(ViewActivity.this, "Failed to download. Try again", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();

    }


    /**
     * Only the Facebook banner and the static Facebook interstitial are destroyed here, and both
     * before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (fbAdView != null) {
            fbAdView.destroy();
        }

        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }


        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        String sCategory = MainActivity.TAG;
    }

}
