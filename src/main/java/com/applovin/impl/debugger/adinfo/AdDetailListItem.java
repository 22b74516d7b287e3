/*
 * Shows one displayed ad as a detail row in a debugger list. The constructor fills the inherited
 * title with the ad's two labels and the detail with its display time. The row reports itself as
 * clickable, so it takes the disclosure arrow icon, tinted with the SDK disclosure color.
 */
package com.applovin.impl.debugger.adinfo;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.debugger.adinfo.model.DisplayedAdInfo;
import com.applovin.impl.mediation.debugger.ui.list.ListItem;
import com.applovin.impl.sdk.utils.ResourceUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.R;

public class AdDetailListItem extends ListItem
{
    private final DisplayedAdInfo ad;
    private final Context context;
    
    public AdDetailListItem(final DisplayedAdInfo ad, final Context context) {
        super(ListItem.Type.DETAIL);
        this.ad = ad;
        this.context = context;
        // The ad field must be assigned before these calls, since both builders read it.
        super.title = this.buildTitle();
        super.detail = this.buildDisplayedText();
    }
    
    private SpannedString buildDisplayedText() {
        return new SpannedString("Displayed " + StringUtils.toDisplayString(this.ad.getDisplayedAt(), true));
    }
    
    // Title in the form "<primary label> - <secondary label>"
    private SpannedString buildTitle() {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(this.ad.getPrimaryLabel());
        spannableStringBuilder.append(" - ");
        spannableStringBuilder.append(this.ad.getSecondaryLabel());
        // Copies the builder into an immutable spanned string for the list item.
        return new SpannedString(spannableStringBuilder);
    }
    
    @Override
    public int getIconResourceId() {
        if (this.isClickable()) {
            return R.drawable.applovin_ic_disclosure_arrow;
        }
        return super.getDefaultIconResourceId();
    }
    
    @Override
    public int getIconColor() {
        // The stored context is read only here, to resolve the tint color on each call.
        return ResourceUtils.getColor(R.color.applovin_sdk_disclosureButtonColor, this.context);
    }
    
    @Override
    public boolean isClickable() {
        return true;
    }
}
