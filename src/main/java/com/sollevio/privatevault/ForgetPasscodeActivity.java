/*
 * Lets a user recover a forgotten lock. The screen shows the stored security question, and when
 * the typed answer matches the stored answer (ignoring case) it reveals the saved pattern or the
 * saved passcode in a dialog whose OK button closes the screen. onCreate sets the window flags,
 * inflates the layout, and picks a background from the stored theme. It then wires the keyboard
 * Done action and the submit button to the same answer check. SettingsStore supplies the theme,
 * the lock type and the pattern, while FingerprintHelper supplies the question index, the answer
 * and the passcode.
 */
package com.sollevio.privatevault;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import data.SettingsStore;

import app.dialogs.AlertDialogConfig;

import app.dialogs.DialogHeaderStyle;

import common.BaseActivity;

import util.FingerprintHelper;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.ConfirmDialog;
import app.dialogs.DialogInfo;

public class ForgetPasscodeActivity extends BaseActivity {
    public ImageView imgBack;
    public SettingsStore passcodePrefs;
    public MaterialEditText txtSecurityAnswer;
    public Button btnSecurityAnswer;
    /**
     * Holds the fixed question texts, and the stored question index picks one by position.
     * Reordering, inserting or removing entries changes which question an already stored index
     * displays.
     */
    public List<String> securityQuestions;
    public TextView txtSecurityQuestion;
    public RelativeLayout mainLayout;

    /**
     * Reports the screen close to AdHelper and then finishes without calling super. The back image
     * in the toolbar routes here as well.
     */
    @Override
    public void onBackPressed() {
        AdHelper.onScreenClosed();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws. The
        // fullscreen flag is applied at the same early stage, before super.onCreate and inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passcode);

        // ButterKnife finds the matching _ViewBinding class by name. That class assigns no fields
        // here, so every view below is looked up with findViewById after the layout is set.
        ButterKnife.bind(this);

        // Holds the settings used throughout this screen: the theme just below, and the lock type
        // and pattern in the answer handlers.
        passcodePrefs=new SettingsStore(this);
        mainLayout=findViewById(R.id.main_ly);
        RelativeLayout toolBar=findViewById(R.id.tool_bar);

        imgBack=findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Theme values "1" to "15" each select the matching app_bg drawable; for example, "7"
        // selects app_bg7. Any other value keeps the background declared in the layout. Each
        // branch reads the theme again.
        if(passcodePrefs.getTheme().equalsIgnoreCase("1"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg1));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("2"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg2));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("3"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg3));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("4"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg4));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("5"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg5));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("6"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg6));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("7"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg7));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("8"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg8));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("9"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg9));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("10"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg10));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("11"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg11));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("12"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg12));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("13"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg13));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("14"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg14));
        }
        else if(passcodePrefs.getTheme().equalsIgnoreCase("15"))
        {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg15));
        }


        // Filled before the question view is set, because the lookup below indexes into this list.
        securityQuestions=new ArrayList<>();
        securityQuestions.add("Who was your childhood hero?");
        securityQuestions.add("Which is your favorite movie?");
        securityQuestions.add("What is the name of first pet?");
        securityQuestions.add("What is your city of birth?");
        securityQuestions.add("What is your favorite book?");
        securityQuestions.add("What is your favorite song?");
        securityQuestions.add("What is your nick name?");



        txtSecurityQuestion=findViewById(R.id.txt_security_question);
        txtSecurityAnswer=findViewById(R.id.txtbx_security_answer);
        btnSecurityAnswer=findViewById(R.id.btn_security_answer);

        // The stored index must be between 0 and 6. Any other value makes get throw
        // IndexOutOfBoundsException, and onCreate fails.
        txtSecurityQuestion.setText(securityQuestions.get(FingerprintHelper.getSecurityQuestionIndex(getApplicationContext())));


        // Reacts only to the Done action; other editor actions return false and are left to
        // default handling.
        txtSecurityAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // An empty answer is rejected before any comparison is made. An answer made
                    // only of spaces counts as non-empty and is compared as typed, without
                    // trimming.
                    if(!txtSecurityAnswer.getText().toString().equalsIgnoreCase("") && txtSecurityAnswer.getText()!=null)
                    {

                        // The lock type must equal "pattern" exactly, including case, to reveal
                        // the pattern. Every other value, including other casings, falls through
                        // to the passcode branch.
                        if(passcodePrefs.getLockType().equals("pattern")) {

                            // The match ignores case, so if the stored answer is "Rex", typing
                            // "rex" or "REX" passes. A trailing space does not pass.
                            if(txtSecurityAnswer.getText().toString().equalsIgnoreCase(FingerprintHelper.getSecurityAnswer(getApplicationContext()))) {

                                AlertDialogConfig.AlertDialogBuilder builder = new AlertDialogConfig.AlertDialogBuilder(ForgetPasscodeActivity.this);
                                builder.title = "PATTERN";
                                // The dialog cannot be dismissed by back or an outside tap. OK is
                                // the only way out, and it closes the whole activity.
                                builder.setCancelable(false);
                                // Shows the text returned by the pattern object's toString, which
                                // depends on what getPattern returns.
                                builder.message = "Your pattern is :"+passcodePrefs.getPattern().toString();
                                builder.positiveText = "OK";
                                builder.headerStyle = DialogHeaderStyle.HEADER_WITH_TITLE;
                                builder.setHeaderColor(R.color.colorAccent);
                                builder.positiveListener = new ConfirmDialog.DialogButtonListener() {
                                    @Override
                                    public void onClick(ConfirmDialog confirmDialog, DialogInfo which) {
                                        finish();
                                    }
                                };
                                builder.show();
                            }
                            else
                            {
                                // A wrong answer only shows a toast. The field keeps its text, so
                                // the user can edit it and try again.
                                Toast.makeText(ForgetPasscodeActivity.this,"Incorrect Answer..",Toast.LENGTH_SHORT).show();
                            }

                        }
                        else if(txtSecurityAnswer.getText().toString().equalsIgnoreCase(FingerprintHelper.getSecurityAnswer(getApplicationContext()))) {

                            AlertDialogConfig.AlertDialogBuilder builder = new AlertDialogConfig.AlertDialogBuilder(ForgetPasscodeActivity.this);
                            builder.title = "PASSCODE";
                            builder.setCancelable(false);
                            // Takes the passcode from FingerprintHelper, not from passcodePrefs,
                            // which holds only the theme, lock type and pattern used here.
                            builder.message = "Your passcode is :"+FingerprintHelper.getPasscode(getApplicationContext());
                            builder.positiveText = "OK";
                            builder.headerStyle = DialogHeaderStyle.HEADER_WITH_TITLE;
                            builder.setHeaderColor(R.color.colorAccent);
                            builder.positiveListener = new ConfirmDialog.DialogButtonListener() {
                                @Override
                                public void onClick(ConfirmDialog confirmDialog, DialogInfo which) {
                                    finish();
                                }
                            };
                            builder.show();

                        }
                        else
                        {
                            Toast.makeText(ForgetPasscodeActivity.this,"Incorrect Answer..",Toast.LENGTH_SHORT).show();
                        }

                        // Returns true for any checked non-empty answer, whether it was right or
                        // wrong, so the Done action is consumed.
                        handled=true;

                        }
                        else
                        {
                            // Marks the field with an error and leaves handled false, so the Done
                            // action is not consumed.
                            txtSecurityAnswer.setError("Please enter answer");
                        }

                    }

                return handled;
            }
        });


        // Applies the same empty check, lock-type branch and case-insensitive comparison as the
        // Done action. A change to one path needs the same change in the other, or the two paths
        // will behave differently.
        btnSecurityAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same empty test as the Done handler: empty text shows an error, and anything
                // else goes on to be compared.
                if(!txtSecurityAnswer.getText().toString().equalsIgnoreCase("") && txtSecurityAnswer.getText()!=null)
                {

                    if(passcodePrefs.getLockType().equals("pattern")) {

                       if(txtSecurityAnswer.getText().toString().equalsIgnoreCase(FingerprintHelper.getSecurityAnswer(getApplicationContext()))) {


                           AlertDialogConfig.AlertDialogBuilder builder = new AlertDialogConfig.AlertDialogBuilder(ForgetPasscodeActivity.this);
                           builder.title = "PATTERN";
                           builder.setCancelable(false);
                           // The same non-cancelable dialog as in the Done path; its OK finishes
                           // the activity.
                           builder.message = "Your pattern is :" + passcodePrefs.getPattern().toString();
                           builder.positiveText = "OK";
                           builder.headerStyle = DialogHeaderStyle.HEADER_WITH_TITLE;
                           builder.setHeaderColor(R.color.colorAccent);
                           builder.positiveListener = new ConfirmDialog.DialogButtonListener() {
                               @Override
                               public void onClick(ConfirmDialog confirmDialog, DialogInfo which) {
                                   finish();
                               }
                           };
                           builder.show();
                        }
                        else
                        {
                            Toast.makeText(ForgetPasscodeActivity.this,"Incorrect Answer..",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(txtSecurityAnswer.getText().toString().equalsIgnoreCase(FingerprintHelper.getSecurityAnswer(getApplicationContext()))) {



                        AlertDialogConfig.AlertDialogBuilder builder = new AlertDialogConfig.AlertDialogBuilder(ForgetPasscodeActivity.this);
                        builder.title = "PASSCODE";
                        builder.setCancelable(false);
                        // The passcode text is built into the message when the dialog is built, so
                        // the value shown is the one stored at the moment the answer is checked.
                        builder.message = "Your passcode is :"+FingerprintHelper.getPasscode(getApplicationContext());
                        builder.positiveText = "OK";
                        builder.headerStyle = DialogHeaderStyle.HEADER_WITH_TITLE;
                        builder.setHeaderColor(R.color.colorAccent);
                        builder.positiveListener = new ConfirmDialog.DialogButtonListener() {
                            @Override
                            public void onClick(ConfirmDialog confirmDialog, DialogInfo which) {

                                finish();

                            }
                        };
                        builder.show();
                    }
                    else
                    {
                        Toast.makeText(ForgetPasscodeActivity.this,"Incorrect Answer..",Toast.LENGTH_SHORT).show();
                    }

                }
                else
                {
                    // Nothing else happens on an empty answer; no toast is shown and no dialog
                    // opens.
                    txtSecurityAnswer.setError("Please enter answer");
                }



            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen directly, so AdHelper.onScreenClosed is not called on
        // this path, unlike the back press.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Still passes the item to super after finishing, so the base class can handle it too.
        return super.onOptionsItemSelected(item);
    }
}
