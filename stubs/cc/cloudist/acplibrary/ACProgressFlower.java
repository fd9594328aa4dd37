// Stands in for the ACProgressFlower loading dialog library: a dialog that shows its text beside a spinner.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    ACProgressFlower(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(builder.context));
        TextView textView = new TextView(builder.context);
        textView.setText(builder.text);
        // The stub colors the text with themeColor and the window with fadeColor, whereas in the
        // library both set the petal colors, and text and background have their own builder
        // options.
        textView.setTextColor(builder.themeColor);
        textView.setPadding(40, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(builder.fadeColor));
    }

    public static class Builder {
        final Context context;
        int themeColor;
        int fadeColor;
        String text;

        public Builder(Context context) {
            this.context = context;
        }

        // The spinner's turning direction; a plain ProgressBar turns one way.
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
