/*
 * Lists patients as rows showing name, date, age and gender, and opens Patient_DetailActivity for
 * the tapped row's patient. mModel is the list being shown and is the caller's own list object,
 * while array_list is a full copy taken at construction. filter rebuilds mModel from that copy and
 * refreshes the list.
 */
package com.brisaren.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Patient_adapter extends BaseAdapter {
    private Context context;
    /**
     * The shown rows; since it is the list passed in, filter's clear and add change the caller's
     * list too.
     */
    List<DataModel> mModel = new ArrayList<>();
    /**
     * Copy made in the constructor and never changed, so every filter starts from all patients
     * present at construction.
     */
    private List<DataModel> array_list = new ArrayList<>();

    public Patient_adapter(Context context, List<DataModel> mModel) {

        this.context = context;
        this.mModel = mModel;
        this.array_list.addAll(mModel);

    }


    @Override
    public int getCount() {
        return mModel.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        View v;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call; the passed-in view is not reused.
        v = inflater.inflate(R.layout.p_history_listitems, null);


        TextView txt_patient_name, txt_patient_date, txt_patient_age, txt_patient_gender;

        txt_patient_name = (TextView) v.findViewById(R.id.p_name);
        txt_patient_date = (TextView) v.findViewById(R.id.p_date);
        txt_patient_age = (TextView) v.findViewById(R.id.p_age);
        txt_patient_gender = (TextView) v.findViewById(R.id.p_gender);


        txt_patient_name.setText(mModel.get(pos).getPatient_name());
        txt_patient_date.setText(mModel.get(pos).getPatient_date());
        txt_patient_age.setText(mModel.get(pos).getPatient_age());
        txt_patient_gender.setText(mModel.get(pos).getPatient_gender());
        final LinearLayout linear_main = (LinearLayout) v.findViewById(R.id.linearLayout_main);


        linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is the shown row's, which stays right after a search.
                final int patient_id = mModel.get(pos).getPatient_id();


                Intent i = new Intent(context, Patient_DetailActivity.class);


                // The position is into the filtered list, not the full one.
                i.putExtra("pos", pos);
                i.putExtra("patient_id", patient_id);

                context.startActivity(i);

            }
        });


        return v;
    }


    // Filters the list by patient name
    public void filter(String charText) {
        // Matching is case-insensitive and by substring: "an" matches both "Anna" and "Ryan". An
        // empty query restores every patient from the copy.
        charText = charText.toLowerCase(Locale.getDefault());
        mModel.clear();
        if (charText.length() == 0) {
            mModel.addAll(array_list);
        } else {
            for (DataModel post : array_list) {
                if (post.getPatient_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mModel.add(post);
                }
            }
        }
        // Makes the ListView redraw with the new mModel contents.
        notifyDataSetChanged();
    }


}
