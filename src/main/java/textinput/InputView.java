package textinput;

import android.content.Context;
import android.view.View;

import java.util.function.UnaryOperator;

/** An editor view that receives content; below API 31 legacyListener takes it and returns what it leaves. */
public class InputView extends View {
    public UnaryOperator<Object> legacyListener;

    public InputView(Context context) {
        super(context);
    }
}
