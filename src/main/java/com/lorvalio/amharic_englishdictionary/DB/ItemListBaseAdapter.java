/*
 * Feeds a list of Text entries into a list view, one cell per entry, in the English-to-Amharic
 * layout. The word is decoded with Afro_Encrypto.decryptLatin and rendered as HTML, and the
 * meaning is decoded with decryptAmharic. Recycled cells keep a ViewHolder in their tag, so the
 * two TextViews are looked up only when a cell is first inflated.
 */
package com.lorvalio.amharic_englishdictionary.DB;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvalio.amharic_englishdictionary.R;

import java.util.List;

public class ItemListBaseAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares it. Constructing another adapter replaces the list the
     * earlier ones read in getCount and getView.
     */
    private static List<Text> itemDetailsArrayList;

    Context context;
    private LayoutInflater l_Inflater;

    public ItemListBaseAdapter(Context context, List<Text> results) {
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
     * The position doubles as the id, so ids follow list order rather than database Id.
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

        // The font is loaded from assets on every getView call, for new and recycled cells alike.
        Typeface regularFont = Typeface.createFromAsset(context.getAssets(),
                "font/mavenpro-regular-normal_word.ttf");
        holder.txt_word.setTypeface(regularFont);
        holder.txt_result.setTypeface(regularFont);

        holder.txt_word.setText(Html.fromHtml(Afro_Encrypto.decryptLatin(itemDetailsArrayList.get(position).getWord())));
        holder.txt_result.setText(Afro_Encrypto.decryptAmharic(itemDetailsArrayList.get(position).getMeaning()));

        return convertView;
    }

    static class ViewHolder {
        TextView txt_word, txt_result;

    }

}
