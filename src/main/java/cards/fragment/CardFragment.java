package cards.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.mj.triz.R;

import java.util.Locale;

import cards.model.CardSide;
import cards.model.CardTextFormatter;
import cards.model.CardType;
import storage.CardDao;
import storage.CardData;

/**
 * Subclasses of this specify which set of cards they correspond to,
 * and whether they're a front or back type.
 * <p/>
 * The card image is loaded from assets/cards/x, where x is the folder
 * name derived from the cardType.
 */
public abstract class CardFragment extends Fragment
{
    /**
     * Stays 0 when getArguments() is null, so the lookup below then asks for card number 0.
     */
    int cardNumber;
    CardData card;

    private String imagePath;
    private TextView cardNumberView, titleView, primaryTextView, secondaryTextView;
    private ImageView imageView;

    private Drawable errorDrawable = new ColorDrawable(Color.TRANSPARENT);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            cardNumber = getArguments().getInt("cardNumber");

        // May be null when no card matches. onCreateView then returns the bare layout without
        // binding. cardNumber must be set before this line and before imagePath is built.
        card = new CardDao(getActivity()).getCard(getCardType(), cardNumber);

        // Example: EVOLUTION, card 3, FRONT gives "cards/evolution/3f.png". Locale.US keeps the
        // digits ASCII on every device.
        imagePath = String.format(Locale.US, "cards/%s/", getCardType().getFolderName()) +
                String.format(Locale.US, "%d%s.png", cardNumber, getSide().getValue());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View v = inflater.inflate(getLayoutId(), container, false);

        if (card != null)
            bindViews(v);
        return v;
    }

    /**
     * Return the CardSide corresponding to this fragment type.
     */
    public abstract CardSide getSide();

    /**
     * Return the CardType for this fragment
     */
    public abstract CardType getCardType();

    /**
     * Return the layout id for this subclass's layout
     */
    abstract int getLayoutId();

    /**
     * Set various fields on the card, such as the contents from {@link #card}.
     * If overriding this method, call this via super() first.
     */
    protected void bindViews(View v)
    {
        // Each layout may leave out any of these views. Every use below is null-checked, so all
        // subclasses can share this method.
        cardNumberView = v.findViewById(R.id.card_number);
        titleView = v.findViewById(R.id.card_title);
        primaryTextView = v.findViewById(R.id.card_front_text_1);
        secondaryTextView = v.findViewById(R.id.card_front_text_2);
        imageView = v.findViewById(R.id.card_image);
        if (cardNumberView != null)
            cardNumberView.setText(String.valueOf(cardNumber));
        if (titleView != null)
            titleView.setText(card.getTitle());

        if (primaryTextView != null) {
            String primaryText = (getSide() == CardSide.BACK) ?
                    card.getTextBack1() : card.getTextFront1();
            // Empty text uses GONE, so the view takes no space rather than leaving a blank gap.
            if (primaryText.isEmpty())
                primaryTextView.setVisibility(View.GONE);
            else {
                primaryTextView.setText(CardTextFormatter.formatStyledText(
                        primaryText,
                        getActivity().getResources().getColor(R.color.colorAccent)));
            }
        }

        if (secondaryTextView != null) {
            String secondaryText = (getSide() == CardSide.BACK) ?
                    card.getTextBack2() : card.getTextFront2();
            if (secondaryText.isEmpty())
                secondaryTextView.setVisibility(View.GONE);
            else {
                secondaryTextView.setText(CardTextFormatter.formatStyledText(
                        secondaryText,
                        getActivity().getResources().getColor(R.color.colorAccent)));
            }
        }

        if (imageView != null && imagePath != null) {
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/" + imagePath))
                    .placeholder(R.drawable.ic_avd_evolution_line)
                    .error(errorDrawable)
                    .into(imageView);
        }
    }
}
