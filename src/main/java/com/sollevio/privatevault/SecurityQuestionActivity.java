/*
 * Lets the user pick a security question and enter its answer. onCreate binds the button, answer
 * box and root layout through ButterKnife before any of them are used, sets the themed background,
 * and, when opened with FromSetting, fills in the saved answer. The picker lists six fixed
 * questions and starts at the index saved through FingerprintHelper. Editor actions and the save
 * button go to two listener objects built with this activity, and the action bar's home item
 * closes the screen.
 */
package com.sollevio.privatevault;

import app.listeners.VaultHomeActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.ramotion.directselect.DSListView;

import util.FingerprintHelper;

import app.listeners2.SecurityAnswerEditorListener;
import app.listeners2.SecurityAnswerSaveListener;

import java.util.Arrays;
import java.util.List;

import questions.QuestionAdapter;
import questions.QuestionItem;

public class SecurityQuestionActivity extends VaultHomeActivity {
    public AppCompatButton btn_security_question;
    public AppCompatEditText txtbx_security_question;
    public RelativeLayout main_ly;

    /**
     * True whenever the FromSetting extra is present, whatever its value; not read again in this
     * class.
     */
    public boolean fromSettings = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        // ButterKnife uses SecurityQuestionActivity_ViewBinding to fill btn_security_question,
        // txtbx_security_question and main_ly; until this call they are null, so the theme code
        // below must come after it.
        ButterKnife.bind(SecurityQuestionActivity.this);
        if (getIntent().hasExtra("FromSetting")) {
            fromSettings = true;

        }

        // Looked up directly, because the picker is not one of the bound fields.
        DSListView picker = findViewById(R.id.ds_county_list);

        // Same mapping as the lock screen: "1" to "15" pick app_bg1 to app_bg15, and other values
        // keep the layout default.
        if (settingsStore.getTheme().equalsIgnoreCase("1")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg1));
        } else if (settingsStore.getTheme().equalsIgnoreCase("2")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg2));
        } else if (settingsStore.getTheme().equalsIgnoreCase("3")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg3));
        } else if (settingsStore.getTheme().equalsIgnoreCase("4")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg4));
        } else if (settingsStore.getTheme().equalsIgnoreCase("5")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg5));
        } else if (settingsStore.getTheme().equalsIgnoreCase("6")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg6));
        } else if (settingsStore.getTheme().equalsIgnoreCase("7")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg7));
        } else if (settingsStore.getTheme().equalsIgnoreCase("8")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg8));
        } else if (settingsStore.getTheme().equalsIgnoreCase("9")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg9));
        } else if (settingsStore.getTheme().equalsIgnoreCase("10")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg10));
        } else if (settingsStore.getTheme().equalsIgnoreCase("11")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg11));
        } else if (settingsStore.getTheme().equalsIgnoreCase("12")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg12));
        } else if (settingsStore.getTheme().equalsIgnoreCase("13")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg13));
        } else if (settingsStore.getTheme().equalsIgnoreCase("14")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg14));
        } else if (settingsStore.getTheme().equalsIgnoreCase("15")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg15));
        }
        // Only settings launches see the saved answer; other launches start with an empty box.
        if (getIntent().hasExtra("FromSetting")) {
            txtbx_security_question.setText(FingerprintHelper.getSecurityAnswer(
                    getApplicationContext()));

            txtbx_security_question.setText(FingerprintHelper.getSecurityAnswer(
                    getApplicationContext()));
        }
        txtbx_security_question.setOnEditorActionListener(new SecurityAnswerEditorListener(this));
        btn_security_question.setOnClickListener(new SecurityAnswerSaveListener(this));


        // The list order fixes indices 0 to 5, and the index saved through FingerprintHelper
        // refers to these positions.
        List<QuestionItem> questionList = Arrays.asList(
                new QuestionItem("Who was your childhood hero?", R.drawable.ic_question_answer_black),
                new QuestionItem("Which is your favorite movie?", R.drawable.ic_question_answer_black),
                new QuestionItem("What is the name of first pet?", R.drawable.ic_question_answer_black),
                new QuestionItem("What is your city of birth?", R.drawable.ic_question_answer_black),
                new QuestionItem("What is your favorite book?", R.drawable.ic_question_answer_black),
                new QuestionItem("What is your favorite song?", R.drawable.ic_question_answer_black));


        picker.setAdapter(new QuestionAdapter(this, R.layout.advanced_example_country_list_item, questionList));
        // Selects the question saved earlier, so the picker and the prefilled answer shown above
        // refer to the same entry.
        picker.setSelectedIndex(FingerprintHelper.getSecurityQuestionIndex(
                getApplicationContext()));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the home item is handled; after finish, the call still falls through to super,
        // whose return value is returned.
        switch (item.getItemId()) {
            case android.R.id.home:


                finish();
                break;


        }
        return super.onOptionsItemSelected(item);
    }
}
