/*
 * Keeps a shopping basket of Products as one Gson JSON list in a private SharedPreferences file,
 * with the in-memory list in products. Each change method edits that list and then calls
 * saveProducts, which writes synchronously and makes the saved list the live one. loadProducts and
 * getProductCount read from storage, so they see only saved state. clearItems empties memory only,
 * and clearAll empties both storage and memory.
 */
package syvoto.app.user.local.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.Products;

public class BasketStorage {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    /**
     * Filled from storage at construction, so a save from a fresh instance keeps the stored items;
     * updateProduct also reloads it when it is empty.
     */
    private List<Products> products = new ArrayList<>();
    private Gson gson = null;

    public BasketStorage(Application application) {

        prefs = application.getSharedPreferences("basket", Context.MODE_PRIVATE);
        editor = prefs.edit();
        if (gson == null) gson = new Gson();
        editor.apply();
        // With nothing stored, loadProducts returns null and the empty list stays. Otherwise the
        // JSON is parsed a second time for the assignment.
        if (loadProducts() != null)
            products = loadProducts();

    }

    public void addProduct(Products product) {
        if (products != null) {
            products.add(product);
            saveProducts(products);
        }
    }

    public void clearAll() {
        editor.clear().apply();
        // A new list, not a clear in place: the old one may be a list a screen still shows.
        products = new ArrayList<>();
    }

    public void clearItems() {
        products.clear();
    }

    public List<Products> loadProducts() {
        Type type = new TypeToken<List<Products>>() {}.getType();
        // With no "KeyConfigs" entry the string is null and Gson returns null, not an empty list.
        // Each call builds a new list, separate from products.
        return new Gson().fromJson(prefs.getString("KeyConfigs", null), type);

    }

    /**
     * Parses storage again on each loadProducts call, so only saved counts are seen. Returns 0
     * when nothing is stored or the id is absent.
     */
    public int getProductCount(int id) {
        if (loadProducts() != null) {
            for (int i = 0; i < loadProducts().size(); i++) {
                if (id == loadProducts().get(i).getId()) {
                    return loadProducts().get(i).getCount();
                }
            }
        }
        return 0;
    }

    public void removeProduct(Products product) {
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).getId() == product.getId()) {
                    products.remove(product);
                }
            }
            saveProducts(products);
        }
    }

    public void removeProducts(List<Products> remProducts) {
        if (products != null) {
            // removeAll matches by Products.equals, not by id, so an entry goes only when equals
            // treats it as the same.
            products.removeAll(remProducts);
            saveProducts(products);
        }
    }

    public void saveProducts(List<Products> mProducts) {
        // Shared Config is updated here.
        editor.putBoolean("IsBasketOk", true);
        String json = gson.toJson(mProducts);
        editor.putString("KeyConfigs", json);
        // commit writes synchronously, so a loadProducts that follows reads the new JSON.
        editor.commit();
        // The caller's list becomes the live basket, so later changes the caller makes to it also
        // change the basket in memory.
        products = mProducts;
    }

    public void updateProduct(Products product) {
        if (products != null) {
            if (products.size() == 0) {
                if (loadProducts() != null)
                    products = loadProducts();
            }
            boolean hasUpdated = false;
            // Replaces the first entry with the same id. Example: basket [id 3, count 1] updated
            // with id 3, count 2 becomes [id 3, count 2], while an update for id 5 is appended.
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).getId() == product.getId()) {
                    hasUpdated = true;
                    products.set(i, product);
                    break;
                }
            }
            if (!hasUpdated) {
                // addProduct already saves, and the save below writes the same list again.
                addProduct(product);
            }
            saveProducts(products);
        }
    }
}
