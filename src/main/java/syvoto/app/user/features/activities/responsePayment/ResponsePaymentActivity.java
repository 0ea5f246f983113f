/*
 * Shows the result of a payment that arrives as a URI on the launching intent, read from its
 * "success" and "message" query parameters. When success is exactly "1" it shows the success
 * image, text and button style and empties the stored basket; any other value, or a missing
 * parameter, shows the failure variant. The button calls onBackPressed, which finishes the normal
 * back handling and then opens MainActivity. The activity field is assigned in injectDependencies
 * and is dereferenced in onInitView and onBackPressed, so injection must have run before either.
 */
package syvoto.app.user.features.activities.responsePayment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import syvoto.app.user.App;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.BasketStorage;

public class ResponsePaymentActivity extends BaseActivity {
    private final String TAG = ResponsePaymentActivity.class.getSimpleName();

    @BindView(R.id.payment_sucess)
    ImageView image_succ;

    @BindView(R.id.payment_btn)
    Button btn_dl;

    @BindView(R.id.payment_msg)
    TextView text_msg;

    @BindView(R.id.payment_aut)
    TextView text_aut;
   @Inject
    BasketStorage basket;

    @BindString(R.string.payment_faild)
    String strMsgPayment;

    @BindString(R.string.payment_successful)
    String strMsgPaymentSucces;

    /**
     * Raw value of the "success" query parameter; it is null when the parameter is absent, which
     * selects the failure branch.
     */
    private String successValue;
    private ResponsePaymentActivity activity;
    private String message;

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onInitView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        Uri data = intent.getData();
        Log.d(TAG, "onCreate=: " + data);
        // With no URI on the intent nothing is filled in, and the button gets no click listener.
        if (data != null) {
            Log.d(TAG, "onCreate=: " + data);
            Log.d(TAG, "onCreate: " + data.getQueryParameter("success"));
            Log.d(TAG, "getQueryParameter: " + data.getQueryParameter("message"));
            successValue = data.getQueryParameter("success");
            message = data.getQueryParameter("message");



            if ("1".equals(successValue)) {
                image_succ.setImageResource(R.drawable.sucess);
                // A missing or empty "message" parameter falls back to the localized success
                // string; a server-supplied message wins otherwise.
                text_msg.setText(message != null && !message.equals("") ? message : strMsgPaymentSucces);
                btn_dl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_button_succ));
                // Payment succeeded: empty the stored basket
                if(this.basket.loadProducts() != null){

                    // The null check covers only the first loadProducts call; the list handed to
                    // removeProducts comes from a second load, and the two clear calls then run in
                    // this order.
                    this.basket.removeProducts(this.basket.loadProducts());

                    this.basket.clearItems();
                    this.basket.clearAll();

                }

            } else {
                image_succ.setImageResource(R.drawable.failed);
              
             
                // Same fallback rule as the success branch, using the failure string.
                text_msg.setText(message != null && !message.equals("") ? message : strMsgPayment);
                btn_dl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_button_faild));
            }


            // Set only inside the URI branch, so the button does nothing when there was no data.
            btn_dl.setOnClickListener(view -> onBackPressed());

        }




    }

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getInjector().injectResponsePaymentActivity(this);
        // Stored after injection because onInitView reads resources through it and onBackPressed
        // passes it to the navigator.
        activity = this;
    }

    @Override
    public void cleanup() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_response_payment;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


        // Runs after super.onBackPressed, so MainActivity is opened as this activity finishes.
        Navigator.openActivity(activity, MainActivity.class, true);
    }
}
