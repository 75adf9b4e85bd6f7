/*
 * A four-function calculator that keeps its input as one text expression and evaluates it on "=".
 * The lock icon's long press goes to CalculatorLongClickListener. onCreate binds the views, picks
 * the themed background and routes every key to onClick, and it shows a hint while the
 * ic_calc_lock_move preference is not true. onClick edits expression, using lastNumber to find the
 * number being typed, then calls show. "=" hands the text to calculate, which works on exact
 * BigDecimal values.
 */
package com.sollevio.privatevault;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialogs.AlertDialogConfig;
import app.dialogs.DialogHeaderStyle;
import app.listeners.VaultHomeActivity;
import app.listeners2.CalculatorLockMoveListener;
import app.listeners2.CalculatorLongClickListener;
import app.listeners2.DialogDismissListener;
import butterknife.ButterKnife;

/**
 * The calculator the app opens on. A long press on its lock icon leads to the lock screen.
 */
public class CalculatorActivity extends VaultHomeActivity implements View.OnClickListener {
    public AppCompatTextView btn0;
    public AppCompatTextView btn1;
    public AppCompatTextView btn2;
    public AppCompatTextView btn3;
    public AppCompatTextView btn4;
    public AppCompatTextView btn5;
    public AppCompatTextView btn6;
    public AppCompatTextView btn7;
    public AppCompatTextView btn8;
    public AppCompatTextView btn9;
    public AppCompatTextView btnPoint;
    public AppCompatTextView btnClear;
    public AppCompatTextView btnDelete;
    public AppCompatTextView btnDivision;
    public AppCompatTextView btnMultiplcation;
    public AppCompatTextView btnMinus;
    public AppCompatTextView btnPlus;
    public AppCompatTextView btnEqual;
    public AppCompatTextView btnPlusMinus;
    public AppCompatTextView txtCalculation;
    public AppCompatImageView imgCalcLock;
    public RelativeLayout main_ly;

    public boolean isChangePass = false;
    public String expression = "";
    /**
     * True right after "=": the next digit or point starts a new expression, while an operator
     * continues from the result.
     */
    public boolean showingResult = false;
    public View[] digits;

    /**
     * These are the operator characters as they appear in expression. "-" doubles as the sign of a
     * number, and lastNumber and calculate tell the two uses apart by position.
     */
    public static final String OPERATORS = "+-×÷";
    public static final int[] BACKGROUNDS = {R.drawable.app_bg1, R.drawable.app_bg2, R.drawable.app_bg3,
            R.drawable.app_bg4, R.drawable.app_bg5, R.drawable.app_bg6, R.drawable.app_bg7, R.drawable.app_bg8,
            R.drawable.app_bg9, R.drawable.app_bg10, R.drawable.app_bg11, R.drawable.app_bg12,
            R.drawable.app_bg13, R.drawable.app_bg14, R.drawable.app_bg15};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        isChangePass = getIntent().getBooleanExtra("is_change_pass", false);
        for (int i = 0; i < BACKGROUNDS.length; i++) {
            // Themes "1" to "15" pick the background of the same number, so "3" gives app_bg3; any
            // other theme leaves the layout's background.
            if (settingsStore.getTheme().equalsIgnoreCase(String.valueOf(i + 1))) {
                main_ly.setBackground(getResources().getDrawable(BACKGROUNDS[i]));
            }
        }
        digits = new View[]{btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9};
        View[] buttons = {btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnPoint, btnClear,
                btnDelete, btnDivision, btnMultiplcation, btnMinus, btnPlus, btnEqual, btnPlusMinus};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        imgCalcLock.setOnLongClickListener(new CalculatorLongClickListener(this));
        show();

        if (!settingsStore.preferences.getBoolean("ic_calc_lock_move", false)) {
            AlertDialogConfig.AlertDialogBuilder builder = new AlertDialogConfig.AlertDialogBuilder(this);
            builder.title = "Hint";
            builder.message = "Long press the lock icon to open your private space.";
            builder.positiveText = "Got it";
            builder.negativeText = "Later";
            builder.headerStyle = DialogHeaderStyle.HEADER_WITH_TITLE;
            builder.setHeaderColor(R.color.colorAccent);
            builder.positiveListener = new CalculatorLockMoveListener(this);
            builder.negativeListener = new DialogDismissListener(this);
            builder.show();
        }
    }

    @Override
    public void onClick(View v) {
        int digit = Arrays.asList(digits).indexOf(v);
        if (showingResult && (digit >= 0 || v == btnPoint)) expression = "";
        showingResult = false;
        if (digit >= 0) {
            expression += digit;
        } else if (v == btnPoint) {
            String number = lastNumber();
            // A point starts "0." when no digit is typed yet, so "3+" becomes "3+0." and "3+-"
            // becomes "3+-0.". A number that already has a point gets no second one.
            if (!number.contains(".")) expression += number.replace("-", "").isEmpty() ? "0." : ".";
        } else if (v == btnClear) {
            expression = "";
        } else if (v == btnDelete) {
            if (!expression.isEmpty()) expression = expression.substring(0, expression.length() - 1);
        } else if (v == btnPlusMinus) {
            // start is where the last number, with its sign, begins: for "12+5" it is 3, giving
            // "12+-5", and a second press finds "-5" there and removes the sign. On an empty
            // expression the press yields "-".
            int start = expression.length() - lastNumber().length();
            if (lastNumber().startsWith("-")) {
                expression = expression.substring(0, start) + expression.substring(start + 1);
            } else {
                expression = expression.substring(0, start) + "-" + expression.substring(start);
            }
        } else if (v == btnEqual) {
            String result = calculate(expression);
            txtCalculation.setText(result == null ? "Error" : result);
            // After an error the expression is cleared. Returning here skips show(), which would
            // replace the result or "Error" text with the expression.
            expression = result == null ? "" : result;
            showingResult = true;
            return;
        } else {
            String operator = v == btnPlus ? "+" : v == btnMinus ? "-" : v == btnMultiplcation ? "×" : "÷";
            String number = lastNumber();
            // An operator only follows a complete number; a lone sign, as in "3+-", takes none.
            if (!number.isEmpty() && !number.equals("-")) {
                expression += operator;
            } else if (number.isEmpty() && !expression.isEmpty()) {
                // a second operator replaces the first
                expression = expression.substring(0, expression.length() - 1) + operator;
            }
        }
        show();
    }

    public void show() {
        txtCalculation.setText(expression.isEmpty() ? "0" : expression);
    }

    /** The number being typed at the end of the expression, with its sign. */
    public String lastNumber() {
        int start = expression.length();
        while (start > 0 && OPERATORS.indexOf(expression.charAt(start - 1)) < 0) start--;
        // A "-" is taken into the number only when it starts the expression or follows another
        // operator. In "12-5" the minus is the subtraction and the number is "5"; in "12×-5" the
        // number is "-5".
        if (start > 0 && expression.charAt(start - 1) == '-'
                && (start == 1 || OPERATORS.indexOf(expression.charAt(start - 2)) >= 0)) start--;
        return expression.substring(start);
    }

    /**
     * Works out an expression such as "2+3×-4", × and ÷ before + and −. A trailing operator is
     * ignored; division by zero gives null.
     */
    public static String calculate(String expression) {
        List<BigDecimal> terms = new ArrayList<>();
        char operator = '+';
        int i = 0;
        while (i < expression.length()) {
            int start = i;
            // A "-" at the start of a term is its sign, not an operator, so "3×-4" reads 3, then
            // ×, then -4.
            if (expression.charAt(i) == '-') i++;
            while (i < expression.length() && OPERATORS.indexOf(expression.charAt(i)) < 0) i++;
            String text = expression.substring(start, i);
            // Evaluation stops at an unfinished number and ignores what follows, so "3×-" gives
            // "3".
            if (text.isEmpty() || text.equals("-") || text.equals(".") || text.equals("-.")) break;
            // A trailing point gets a 0, so "3." parses as 3.0.
            BigDecimal number = new BigDecimal(text.endsWith(".") ? text + "0" : text);
            if (operator == '+') {
                terms.add(number);
            } else if (operator == '-') {
                terms.add(number.negate());
            } else {
                // × and ÷ fold into the previous term at once, which gives them precedence:
                // "2+3×-4" holds the terms 2 and -12 and sums to -10.
                BigDecimal last = terms.remove(terms.size() - 1);
                if (operator == '×') {
                    terms.add(last.multiply(number));
                } else if (number.signum() == 0) {
                    return null;
                } else {
                    // DECIMAL64 keeps 16 significant digits, so "1÷3" gives 0.3333333333333333.
                    terms.add(last.divide(number, MathContext.DECIMAL64));
                }
            }
            if (i < expression.length()) operator = expression.charAt(i++);
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal term : terms) sum = sum.add(term);
        // stripTrailingZeros can give exponent form, such as 1E+1 for 10, which toPlainString
        // writes out as "10". The zero check makes any zero result read "0".
        sum = sum.round(MathContext.DECIMAL64).stripTrailingZeros();
        return sum.signum() == 0 ? "0" : sum.toPlainString();
    }
}
