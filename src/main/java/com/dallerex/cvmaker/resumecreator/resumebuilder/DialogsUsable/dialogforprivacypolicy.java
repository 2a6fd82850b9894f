/*
 * Shows a fixed privacy policy text in a dialog. The text is held in an instance field that is set
 * when the object is built. Dialog.onCreate runs the first time the dialog is shown or created.
 * There it inflates the policy layout, finds its text view and puts the text into it.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dallerex.cvmaker.resumecreator.R;

public class dialogforprivacypolicy extends Dialog {
    Context context;

    /**
     * Field initializers, including privacytext, run right after super(context) returns, so the
     * text is ready before onCreate can use it.
     */
    public dialogforprivacypolicy(Context context) {
        super(context);
        this.context=context;
    }
    /**
     * A single English text built only from string literals, so the compiler joins it into one
     * constant. Paragraph breaks are plain "\n" characters, with "\n\n" for blank lines between
     * headings and body. The TextView shows these as line breaks with no HTML or markup handling,
     * so the layout needs no extra formatting.
     */
    String privacytext ="Your privacy is important to our team and we are committed to protecting your privacy. So we’ve developed a Privacy Policy. Please take a moment to familiarize yourself with our privacy practices and let us know if you have any questions.\n" +
            "Information we get from your use of our services we may collect information about the services that you use and how you use them, such as when you view and interact with our content. We may collect device-specific information (such as your hardware model, operating system version, unique device identifiers, and mobile network information). we will not share that information with third parties.\n" +
            "\n" +
            "PERSONAL INFORMATION \n" +
            "\n" +
            "“Personal Information,” which is the type of information that specifically identifies you personally and/or can be used alone to contact you online or offline, such as your full name, physical address, email address, photograph, precise geo location information (i.e., your specific location), We can be collect personally identification information from Users in a distinctive ways.\n" +
            "\n" +
            "COOKIES\n" +
            "\n" +
            "In connection with the foregoing collection of Personal Information and Non-Personal Information, we may also use cookies or similar technologies. Should you choose to submit Personal Information to us, we may link cookie information to such Personal Information. You can disable cookies or set your browser to alert you when cookies are being sent.\n" +
            "Non- Personal Information\n" +
            "We may collect and use non-personal information in the following circumstances. To have a better understanding in user’s behavior, solve problems in products and services, improve our products, services and advertising, we may collect non-personal information such as installed application name and package name, the data of install, frequency of use, country, equipment and channel.\n" +
            "\n" +
            "KIDS PRIVACY POLICY OF APPS\n" +
            "\n" +
            "This Kids Privacy Policy has to be specified to indicate you, with guidance regarding our privacy policies with respect to collecting, using and disclosing personal information, regarding the legal guardian of a child under the age of 13 years old. Many of our Games/Apps are intended for general audiences, and we do not knowingly gather or use any Personal Information from children and kids under the age of 13. When users are identified as under 13, we will block such users from providing Personal Information or make sure to get prior parental consent before collecting Personal Information.\n" +
            "Location information\n" +
            "when you use a location-enabled service, we may collect and process information about your actual location, like GPS signals sent by a mobile device. We may also use various technologies to determine location, such as sensor data from your device that may, for example, provide information on nearby Wi-Fi access points and cell towers.\n" +
            "\n" +
            "AD NETWORKS & CROSS PROMOTION ADS\n" +
            "\n" +
            "we have to welcome the third parties ad networks for accepting advertisements (banners, interstitial and video ads etc.).In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n" +
            "WRITE_EXTERNAL_STORAGE: Save photos created by this app into user’s device storage.\n" +
            "CAMERA: Take photos by user’s device camera. To help you access and use camera to take pictures, record Video.\n" +
            "Disable Home key, in lock screen Apps Like pattern and screen, to protect your device to protect your data for your security of mobile device from unauthorized use.\n" +
            "\n" +
            "INTERNET and ACCESS_NETWORK_STATE: \n" +
            "\n" +
            "1 Access internet to request ads.\n" +
            "2 Access photo data to show mirror photos.\n" +
            "We may use personal information submitted by you only for the following purposes:\n" +
            "help us develop, deliver, and improve our products and services and supply higher quality service; manage online surveys and other activities you’ve participated in.\n" +
            "In the following circumstances, we may disclose your personal information according to your wish or regulations by law:\n" +
            "1 Your prior permission;\n" +
            "2 By the applicable law within or outside your country of residence, legal process, litigation requests;\n" +
            "3 By requests from public and governmental authorities;\n" +
            "4 To protect our legal rights and interests.\n" +
            "\n" +
            "PRIVACY QUESTIONS\n" +
            "\n" +
            "if you have any questions or concerns about our Privacy Policy or data processing, please contact us on support@mail.example  we may update Privacy Policy from time to time. When we change the policy in a material way, a notice will be posted on our website along with the updated Privacy Policy.";
    /**
     * Null until onCreate runs; it refers to a view inside this dialog's own content layout.
     */
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lytprivacypolicy);
        // Works only after setContentView on the line above; if the layout has no view with this
        // id, findViewById returns null and setText throws a NullPointerException.
        textView= findViewById(R.id.txtprivacy);
        // Appending "" yields a String with the same characters, so the view shows the policy text
        // unchanged.
        textView.setText(privacytext+"");
    }
}
