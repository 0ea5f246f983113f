/*
 * Template base for the app's screens: onCreate fixes the order of layout, view binding,
 * injection, view setup and data load, and onDestroy calls cleanup before the framework tears the
 * screen down. Subclasses supply the layout id and both abstract hooks, while onLoadData and
 * cleanup default to doing nothing.
 */
package syvoto.app.user.features.activities.BaseActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the subclass's layout, binds its views, then runs its hooks in a fixed order:
 * injectDependencies (fields and presenter), onInitView, onLoadData. cleanup runs on destroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the layout set on the line before.
        ButterKnife.bind(this);
        // The views of every subclass read the presenter or injected fields, so injection runs
        // first.
        injectDependencies();
        onInitView(savedInstanceState);
        onLoadData();
    }

    @Override
    protected void onDestroy() {
        cleanup();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void injectDependencies();

    public abstract void onInitView(Bundle savedInstanceState);

    public void onLoadData() {
    }

    public void cleanup() {
    }
}
