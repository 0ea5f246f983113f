/*
 * Feeds a RecyclerView of products, choosing one of five row layouts per position from the
 * adapter's mode flags and binding each row's views from a Products item. The list can be replaced
 * whole (setProducts), extended (addProduct, addProducts, appendProducts) or diffed against a new
 * list (syncProducts). Each of these paths sends the matching RecyclerView change notification so
 * rows animate or rebind. Rows read shared state from the adapter: the Glide RequestManager for
 * covers, LoginStorage for the currency name, BasketStorage for counts in the edit row, and the
 * listener for taps. Changing checkMode or selectMode rebinds every row so the new view type takes
 * effect.
 */
package syvoto.app.user.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.R;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own working list. Every change to it goes through a method that also notifies
     * RecyclerView, which otherwise keeps a layout out of step with the list.
     */
    private List<Products> products = new ArrayList<>();
    /**
     * Normal, close and select holders copy this reference when they are created, so a later
     * setListener does not reach them. The edit row reads this field at each click.
     */
    private ProductListener listener;
    private boolean selectMode;
    private boolean checkMode;
    /**
     * When true, it outranks both mode flags in getItemViewType.
     */
    private boolean showLoading = false;
    private RequestManager imageManager;
    private BasketStorage basket;
    /**
     * Only getCurrencyName is used, and its result is appended after each formatted price.
     */
    private LoginStorage currencySource;

    public ProductAdapter(RequestManager imageManager, LoginStorage currencySource, BasketStorage basket) {
        try {
            this.imageManager = imageManager;
            this.basket = basket;
            this.currencySource = currencySource;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }

    }

    /**
     * position must lie in 0..size, or List.add throws IndexOutOfBoundsException.
     */
    private void insertProduct(int position, Products product) {
        products.add(position, product);
        notifyItemInserted(position);
    }

    /**
     * Inserts each target item that is absent from the list at its target index. Index i stays in
     * range only because removeMissingProducts ran first: by step i, every target item before i is
     * present, so the list holds at least i items. Example: list [A, C] with target [A, B, C]
     * inserts B at 1. Presence uses equals, so a target holding an item twice adds it once.
     */
    private void addMissingProducts(List<Products> products) {
        int size = products.size();

        for (int i = 0; i < size; i++) {
            Products product = products.get(i);

            if (!this.products.contains(product))
                insertProduct(i, product);
        }
    }

    /**
     * Walks the target from its end and moves each item found at the wrong index to its target
     * index. Example: list [B, A] with target [A, B]: at i = 1, B sits at 0 and moves to 1, giving
     * [A, B]; at i = 0, A already fits. indexOf finds the first equal item, so duplicates settle
     * at a single position.
     */
    private void reorderProducts(List<Products> products) {

        for (int i = products.size() - 1; i >= 0; i--) {
            Products product = products.get(i);
            int currentPosition = this.products.indexOf(product);

            if (currentPosition >= 0 && currentPosition != i)
                moveProduct(currentPosition, i);
        }
    }

    private void removeMissingProducts(List<Products> products) {

        // Runs from the end so that removing index i does not shift the indices still to be
        // visited.
        for (int i = this.products.size() - 1; i >= 0; i--) {
            Products product = this.products.get(i);

            if(!products.contains(product))
                removeProduct(i);
        }
    }

    /**
     * Removing and then adding shifts the items between the two positions by one, which is what
     * notifyItemMoved reports to RecyclerView.
     */
    private void moveProduct(int fromPosition, int toPosition) {
        Products product = products.remove(fromPosition);

        products.add(toPosition, product);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void removeProduct(int position) {
        products.remove(position);

        notifyItemRemoved(position);
    }

    /**
     * Appends at the end and reports that single new index.
     */
    public void addProduct(Products product) {
        products.add(product);
        notifyItemInserted(products.size()-1);
    }

    public void addProducts(List<Products> products) {

        // Sends one insertion notification per item rather than one for the whole range.
        for(Products product : products) {
            addProduct(product);
        }
    }


    /**
     * Adds the batch after the existing items. When items already exist, only the new range
     * starting at the old size is announced, so current rows stay as they are. From an empty list
     * a full refresh is sent instead. Example: 10 items plus a batch of 5 announces 5 insertions
     * starting at index 10.
     */
    public void appendProducts(List<Products> products){
        try {
            this.products = new ArrayList<>(this.products);
        } catch (Exception exception) {
            this.products = new ArrayList<>();
        }
        if(this.products.size() > 0){
            int old = this.products.size();
            this.products.addAll(products);
            notifyItemRangeInserted(old, products.size());
        }else{
            this.products.addAll(products);

            notifyDataSetChanged();
        }


    }

    // Brings the current list in line with the given one: drops, inserts, then reorders items
    public void syncProducts(List<Products> products) {
        // Removals come first so that addMissingProducts inserts at in-range indices. Reordering
        // comes last so that every item it moves already exists.
        removeMissingProducts(products);
        addMissingProducts(products);
        reorderProducts(products);
    }

    public void refresh(boolean loading) {
        // Rebinds every row without changing the list.
        notifyDataSetChanged();
    }

    /**
     * Copies the given list so later changes by the caller do not alter the adapter's data behind
     * RecyclerView. A null argument makes the ArrayList constructor throw NullPointerException,
     * and the catch turns that into an empty list.
     */
    public void setProducts(List<Products> products) {
        try {
            this.products = new ArrayList<>(products);
        } catch (Exception exception) {
            this.products = new ArrayList<>();
        }

        notifyDataSetChanged();
    }


    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    /**
     * The full rebind recomputes getItemViewType, so rows switch to the edit layout. checkMode
     * outranks selectMode.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hashCode widens to long, so equal products share an id.
        return products.get(position).hashCode();
    }

    // View types: 0 normal, 1 close, 2 select, 3 edit, 4 loading
    @Override
    public int getItemViewType(int position) {
        // Checks run in order: showLoading, then checkMode, then selectMode. Example: with
        // showLoading set and 5 items, position 4 gets type 4 and positions 0 to 3 get type 2.
        if (showLoading)
            return position == products.size() - 1 ? 4 : 2;
        else if (checkMode)
            return 3;
        else if (selectMode)
            return 2;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        // Dispatch goes by holder class, not view type. Every branch calls products.get(position),
        // including the loading row, so the loading position must also hold an item.
        if (holder_ instanceof ProductAdapter.ContactViewNormalHolder) {
            ContactViewNormalHolder holder = (ProductAdapter.ContactViewNormalHolder) holder_;

            holder.bind(products.get(position));
        }else if (holder_ instanceof ContactViewCloseHolder) {
            ContactViewCloseHolder holder = (ContactViewCloseHolder) holder_;

            holder.bind(products.get(position));
        }else if (holder_ instanceof ContactViewSelectHolder) {
            ContactViewSelectHolder holder = (ContactViewSelectHolder) holder_;

            holder.bind(products.get(position));
        }else if (holder_ instanceof ContactViewEditHolder) {
            ContactViewEditHolder holder = (ContactViewEditHolder) holder_;

            holder.bind(products.get(position));
        }else if (holder_ instanceof LoadingViewHolder) {
            LoadingViewHolder holder = (LoadingViewHolder) holder_;

            holder.bind(products.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type numbers match getItemViewType. The loading row gets no listener, and an unknown
        // type returns null.
        switch (type) {
            case 0:
                return new ContactViewNormalHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false), listener);
            case 1:
                return new ContactViewCloseHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_close, parent, false), listener);
            case 2:
                return new ContactViewSelectHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_selected, parent, false), listener);
            case 3:
                return new ContactViewEditHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_checked, parent, false), listener);
            case 4:
                return new LoadingViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));

            default:
                return null;
        }
    }


    /**
     * Full product row: cover, name, discounted price, struck-through original price, discount
     * badge and shop title.
     */
    class ContactViewNormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDiscont)
        TextView txtDiscont;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtOldPrice)
        TextView txtOldPrice;
        @BindView(R.id.txtShopTitle)
        TextView txtShopTitle;
        @BindView(R.id.relativeLayout3)
        RelativeLayout layoutDiscont;

        ContactViewNormalHolder(View itemView, ProductListener listener) {
            super(itemView);

            // Fills the @BindView fields through the matching _ViewBinding class; the fields stay
            // null until this runs.
            ButterKnife.bind(this, itemView);

            this.listener = listener;
        }


        private final ProductListener listener;

        @SuppressLint("SetTextI18n")
        void bind(Products products) {
            // A TextView with marquee ellipsizing scrolls only while it is selected.
            txtTitle.setSelected(true);
            txtTitle.setText(products.getName());
            imageManager.load(products.getCover()).into(imgLogo);
            // OR-ing keeps the other paint flags, and repeating it on a recycled row changes
            // nothing.
            txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Without a full price, the price, discount and shop views are cleared, so a recycled
            // row keeps nothing of the product it showed before.
            if(products.getFull_price() != null) {
                // The original price is hidden when it equals the discounted price, meaning there
                // is no reduction. INVISIBLE keeps its space in the layout.
                txtOldPrice.setVisibility(products.getFull_price().getSale_price().equals(products.getFull_price().getSale_price_with_tax_and_discount())? View.INVISIBLE :View.VISIBLE);
                txtOldPrice.setText(PriceFormatter.format(products.getFull_price().getSale_price()) + " " + currencySource.getCurrencyName());
                txtPrice.setText(PriceFormatter.format(products.getFull_price().getSale_price_with_tax_and_discount()) + " " + currencySource.getCurrencyName());
                // For a discount of 15 this builds "<big><b>15</b></big> %", which Html.fromHtml
                // renders as a large bold number before the sign.
                String text = "<big><b>" + products.getFull_price().getDiscount_percent() + "</b></big> %";
                txtDiscont.setText(Html.fromHtml(text));
                // A zero discount hides the whole badge layout, and GONE lets it take no space.
                layoutDiscont.setVisibility(products.getFull_price().getDiscount_percent() == 0 ? View.GONE : View.VISIBLE);
                txtShopTitle.setText(products.getMarket().getTitle());
                // The price text is hidden when the discounted price is exactly the string "0".
                txtPrice.setVisibility(products.getFull_price().getSale_price_with_tax_and_discount().equals("0") ? View.INVISIBLE : View.VISIBLE);
            } else {
                txtOldPrice.setText("");
                txtPrice.setText("");
                layoutDiscont.setVisibility(View.GONE);
                txtShopTitle.setText("");
            }
            // The click listener is set on every bind so a tap reports the product shown now, not
            // one the recycled row held before.
            itemView.setOnClickListener(view -> listener.onProductClick(products));


        }

    }

    /**
     * Row for type 1. bind only selects the title and sets a dismiss tap; the image and texts keep
     * what the layout gives them.
     */
    class ContactViewCloseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDiscont)
        TextView txtDiscont;

        ContactViewCloseHolder(View itemView, ProductListener listener) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }


        private final ProductListener listener;

        @SuppressLint("SetTextI18n")
        void bind(Products products) {
            txtTitle.setSelected(true);

            // Taps on this row report a dismiss instead of a product click.
            itemView.setOnClickListener(view -> listener.onProductDismiss(products));
        }

    }

    /**
     * Row for select mode: name, short description, cover, discounted price, discount badge and
     * the product's stored count.
     */
    public class ContactViewSelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.txtCnts)
        TextView txtCnt;


        ContactViewSelectHolder(View itemView, ProductListener listener) {

            super(itemView);
            ButterKnife.bind(this, itemView);

            this.listener = listener;
        }


        private final ProductListener listener;

        @SuppressLint("SetTextI18n")
        void bind(Products products) {

            txtTitle.setText(products.getName());
            txtDesc.setText(products.getBrief_description());
            imageManager.load(products.getCover()).into(imgLogo);
            if (products.getFull_price() != null){
                String text = "<big><b>" + products.getFull_price().getDiscount_percent() + "</b></big> %";
                txtPercent.setText(Html.fromHtml(text));
                txtPercent.setVisibility(products.getFull_price().getDiscount_percent() == 0 ? View.GONE : View.VISIBLE);
                txtPrice.setText(PriceFormatter.format(String.valueOf(products.getFull_price().getSale_price_with_tax_and_discount())) + " " + currencySource.getCurrencyName());
            } else {
                txtPercent.setVisibility(View.GONE);
                txtPrice.setText("");
            }
            // Shows the product's own count; unlike the edit row, this row does not consult the
            // basket.
            txtCnt.setText("" + products.getCount());

            itemView.setOnClickListener(view -> listener.onProductClick(products));
        }

    }

    /**
     * Row for check mode. The count is edited with plus and minus and written to the basket, and a
     * checkbox marks the product.
     */
    public class ContactViewEditHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.txtCnts)
        TextView txtCnt;
        @BindView(R.id.imgMinus)
        ImageView imgMinus;
        @BindView(R.id.imgPluse)
        ImageView imgPluse;

        @BindView(R.id.cbSelect)
        AppCompatCheckBox cbSelect;


        /**
         * The listener argument is not stored here; taps in this row read the adapter's listener
         * field instead.
         */
        ContactViewEditHolder(View itemView, ProductListener listener) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(Products products) {
            txtTitle.setText(products.getName());
            txtDesc.setText(products.getBrief_description());
            imageManager.load(products.getCover()).into(imgLogo);
            if (products.getFull_price() != null) {
                txtPrice.setText(PriceFormatter.format(String.valueOf(products.getFull_price().getSale_price_with_tax_and_discount())) + " " + currencySource.getCurrencyName());
            }
            if (products.getFull_price() != null) {
                String text = "<big><b>" + products.getFull_price().getDiscount_percent() + "</b></big> %";
                txtPercent.setText(Html.fromHtml(text));
                txtPercent.setVisibility(products.getFull_price().getDiscount_percent() == 0 ? View.GONE : View.VISIBLE);
                txtPrice.setText(PriceFormatter.format(String.valueOf(products.getFull_price().getSale_price_with_tax_and_discount())) + " " + currencySource.getCurrencyName());
            } else {
                txtPercent.setVisibility(View.GONE);
                txtPrice.setText("");
            }

            // When a basket exists, its count wins over the product's own, so the number shown
            // matches stored state.
            txtCnt.setText((basket != null ? basket.getProductCount(products.getId()) : products.getCount()) + "");

            // Plus first re-reads the count from the basket, so an outdated count on the product
            // cannot overwrite the stored value. Example: basket 2 and product 0 gives 3, which is
            // shown and stored.
            imgPluse.setOnClickListener(view -> {
                if (basket != null)
                    products.setCount(basket.getProductCount(products.getId()));

                products.setCount(products.getCount() + 1);

                txtCnt.setText(products.getCount() + "");
                if (basket != null)
                    basket.updateProduct(products);
            });

            // Minus floors at zero. Reaching zero first updates and then removes the product from
            // the basket. Example: basket 1 leads to count 0, then updateProduct, then
            // removeProduct.
            imgMinus.setOnClickListener(view -> {
                if (basket != null)
                    products.setCount(basket.getProductCount(products.getId()));

                products.setCount(products.getCount() <= 0 ? 0 : products.getCount() - 1);

                txtCnt.setText(products.getCount() + "");
                if (basket != null)
                    basket.updateProduct(products);
                if (products.getCount() == 0)
                    if (basket != null)
                        basket.removeProduct(products);
            });

            // The previous bind's listener is dropped first, so setChecked cannot write this
            // product's state into the product the row showed before.
            cbSelect.setOnCheckedChangeListener(null);
            cbSelect.setChecked(products.isCbSelected());
            // The checkbox state is stored on the product, so it survives scrolling and rebinding.
            cbSelect.setOnCheckedChangeListener((compoundButton, b) -> products.setCbSelected(b));
            // listener here is the adapter's field, read at the moment of the tap.
            itemView.setOnClickListener(view -> listener.onProductClick(products));




        }

    }

    /**
     * Placeholder row for type 4; its bind has nothing to set.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(Products products) {


        }
    }

    /**
     * Tap callbacks: onProductClick comes from the normal, select and edit rows, and
     * onProductDismiss from the close row.
     */
    public interface ProductListener {

        void onProductClick(Products product);

        void onProductDismiss(Products product);

    }

}
