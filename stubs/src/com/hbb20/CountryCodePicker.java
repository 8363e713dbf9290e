// Stand-in for the CountryCodePicker library (not served): a view showing the selected country's
// dial code; a tap opens a list of countries to pick from. With a carrier number EditText
// registered, it gives the full number and checks it with libphonenumber. The default country
// comes from the XML attribute ccp_defaultNameCode (read by name), else the device locale.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private String selectedNameCode;
    private EditText carrierNumberEditText;

    public CountryCodePicker(Context context) { this(context, null); }

    public CountryCodePicker(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String nameCode = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ccp_defaultNameCode".equals(attrs.getAttributeName(i))) nameCode = attrs.getAttributeValue(i);
            }
        }
        if (nameCode == null || !isKnownRegion(nameCode)) nameCode = Locale.getDefault().getCountry();
        if (!isKnownRegion(nameCode)) nameCode = "US";
        setCountryForNameCode(nameCode);
        setOnClickListener(v -> showCountryList());
    }

    private boolean isKnownRegion(String nameCode) {
        return nameCode != null && phoneUtil.getSupportedRegions().contains(nameCode.toUpperCase(Locale.ROOT));
    }

    public void setCountryForNameCode(String nameCode) {
        if (!isKnownRegion(nameCode)) return;
        selectedNameCode = nameCode.toUpperCase(Locale.ROOT);
        setText("+" + getSelectedCountryCode());
    }

    /**
     * This list has no search box, unlike the library's country dialog.
     */
    private void showCountryList() {
        List<String> regions = new ArrayList<>(phoneUtil.getSupportedRegions());
        regions.sort((a, b) -> englishName(a).compareTo(englishName(b)));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = englishName(regions.get(i)) + " (" + regions.get(i) + ") +" + phoneUtil.getCountryCodeForRegion(regions.get(i));
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> setCountryForNameCode(regions.get(which)))
                .show();
    }

    private static String englishName(String nameCode) {
        return new Locale("", nameCode).getDisplayCountry(Locale.ENGLISH);
    }

    public void registerCarrierNumberEditText(EditText editText) { carrierNumberEditText = editText; }

    /** The dial code without "+", e.g. "60". */
    public String getSelectedCountryCode() { return String.valueOf(phoneUtil.getCountryCodeForRegion(selectedNameCode)); }

    /** The ISO code, e.g. "MY". */
    public String getSelectedCountryNameCode() { return selectedNameCode; }

    public String getSelectedCountryEnglishName() { return englishName(selectedNameCode); }

    private String carrierDigits() {
        if (carrierNumberEditText == null) return "";
        return carrierNumberEditText.getText().toString().replaceAll("[^0-9]", "");
    }

    private Phonenumber.PhoneNumber parsedNumber() throws NumberParseException {
        return phoneUtil.parse(carrierDigits(), selectedNameCode);
    }

    /** Dial code and national number, digits only, e.g. "60123456789". */
    public String getFullNumber() {
        try {
            Phonenumber.PhoneNumber number = parsedNumber();
            return number.getCountryCode() + phoneUtil.getNationalSignificantNumber(number);
        } catch (NumberParseException e) {
            return getSelectedCountryCode() + carrierDigits();
        }
    }

    public String getFullNumberWithPlus() { return "+" + getFullNumber(); }

    /** Picks the country from the number's dial code and puts the rest in the carrier field. */
    public void setFullNumber(String fullNumber) {
        String digits = fullNumber == null ? "" : fullNumber.replaceAll("[^0-9]", "");
        String carrier = digits;
        try {
            Phonenumber.PhoneNumber number = phoneUtil.parse("+" + digits, null);
            String region = phoneUtil.getRegionCodeForNumber(number);
            if (region == null) region = phoneUtil.getRegionCodeForCountryCode(number.getCountryCode());
            setCountryForNameCode(region);
            carrier = phoneUtil.getNationalSignificantNumber(number);
        } catch (NumberParseException ignored) {
            // not a number with a dial code: the whole text goes to the carrier field
        }
        if (carrierNumberEditText != null) carrierNumberEditText.setText(carrier);
    }

    public boolean isValidFullNumber() {
        try {
            return phoneUtil.isValidNumber(parsedNumber());
        } catch (NumberParseException e) {
            return false;
        }
    }
}
