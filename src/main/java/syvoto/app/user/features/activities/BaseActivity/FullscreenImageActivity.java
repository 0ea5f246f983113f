/*
 * Reads the image list and the tapped image's path and place from the intent, then shows that
 * image through the injected Glide RequestManager with a position counter. Each tap moves index to
 * the next image and shows it. index is the only state that showImage and the tap listener share.
 */
package syvoto.app.user.features.activities.BaseActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import org.parceler.Parcels;

import java.util.List;

import syvoto.app.user.App;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.R;

/**
 * A product's images full screen (Navigator.openImageViewer): extras "list" the images, "String"
 * the path of the tapped one and "int" its place. A tap shows the next image.
 */
public class FullscreenImageActivity extends BaseActivity {

    @Inject
    RequestManager requestManager;
    private List<Products.Image> images;
    private int index;
    private ImageView imgFull;
    private TextView txtCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fullscreen_image;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectFullscreenImageActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        imgFull = findViewById(R.id.imgFull);
        txtCount = findViewById(R.id.txtCount);
        images = Parcels.unwrap(getIntent().getParcelableExtra("list"));
        // The first image uses the passed path, not images.get(index), so it shows exactly what
        // was tapped; a missing "int" falls back to 0.
        showImage(getIntent().getStringExtra("String"), getIntent().getIntExtra("int", 0));
        // After the last image the first comes again.
        imgFull.setOnClickListener(v -> {
            int next = (index + 1) % images.size();
            showImage(images.get(next).getPath(), next);
        });
    }

    @SuppressLint("SetTextI18n")
    private void showImage(String path, int position) {
        index = position;
        requestManager.load(path).into(imgFull);
        // The counter is one-based: position 0 of 5 images reads "1 / 5".
        txtCount.setText((position + 1) + " / " + images.size());
    }
}
