/*
 * The same cell adapter with the decoding reversed for the Amharic-to-English lists. The word goes
 * through decryptAmharic and the meaning through decryptLatin, both shown as plain text without
 * HTML parsing. This pairs with the TT queries in DataManager, which store the Meaning column in
 * Text.word. Recycled cells keep a ViewHolder in their tag.
 */
package com.lorvalio.amharic_englishdictionary.DB;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvalio.amharic_englishdictionary.R;

import java.util.List;

public class ItemListBaseAdapter_TIG extends BaseAdapter {
    /**
     * Static and shared by all instances, so a newly built adapter replaces the list every
     * existing one reads.
     */
    private static List<Text> itemDetailsArrayList;

    Context context;
    private LayoutInflater l_Inflater;

    public ItemListBaseAdapter_TIG(Context context, List<Text> results) {
        this.context = context;
        itemDetailsArrayList = results;
        l_Inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return itemDetailsArrayList.size();
    }

    public Object getItem(int position) {
        return itemDetailsArrayList.get(position);
    }

    /**
     * Position-based ids follow list order, not the database Id.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.cell, null);
            holder = new ViewHolder();
            holder.txt_word = convertView.findViewById(R.id.txtWord);
            holder.txt_result = convertView
                    .findViewById(R.id.txtMeaning);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Typeface regularFont = Typeface.createFromAsset(context.getAssets(),
                "font/mavenpro-regular-normal_word.ttf");
        holder.txt_word.setTypeface(regularFont);
        holder.txt_result.setTypeface(regularFont);

        holder.txt_word.setText(Afro_Encrypto.decryptAmharic(itemDetailsArrayList.get(position).getWord()));
        holder.txt_result.setText(Afro_Encrypto.decryptLatin(itemDetailsArrayList.get(position).getMeaning()));

        return convertView;
    }

    static class ViewHolder {
        TextView txt_word, txt_result;

    }

}
