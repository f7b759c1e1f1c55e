/*
 * Feeds MyCouponActivity's list with one row per CouponData, choosing among three row layouts by
 * the coupon's type and by whether its id is zero. Types 1 and 3 with id 0 get a summary row with
 * amount, expiry and period. Type 2 with id 0 gets a shorter row with only a title and period. Any
 * nonzero id gets the shared detail layout with code, validity range and buttons whose listeners
 * call back into the activity with the coupon id. Each layout caches its views in a holder kept as
 * the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.MyCouponActivity;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
    /**
     * Package-visible so the button listeners can reach the activity's useCoupon and
     * showCouponDetail.
     */
    final MyCouponActivity activity;
    /**
     * Raw list whose elements are all cast to CouponData in getView, so any other element type
     * fails with ClassCastException.
     */
    private ArrayList coupons;
    private Context context;
    /**
     * Built once from context in the constructor and reused for every inflated row.
     */
    private LayoutInflater inflater;

    public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons) {
        this.activity = activity;
        this.coupons = coupons;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.coupons.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.coupons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the row position, not the coupon id, so it shifts whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Starts as the recycled row; each branch either keeps it or replaces it with a freshly
        // inflated layout.
        View view = convertView;
        CouponData coupon = (CouponData) this.coupons.get(position);
        // Types other than 1, 2 and 3 reach default and return the recycled view unchanged, or
        // null when there is none.
        switch (coupon.type) {
            case 1:
            case 3: {
                // An id of 0 selects the summary row; any other id skips this block and builds the
                // detail row below.
                if (coupon.id == 0) {
                    CouponHolder holder;
                    // The tag is checked by class because the list mixes three holder types; a row
                    // built for another layout is not reused, and a new one is inflated instead.
                    if (view != null && view.getTag() != null && view.getTag() instanceof CouponHolder) {
                        holder = (CouponHolder) view.getTag();
                    } else {
                        holder = new CouponHolder(this.activity);
                        view = this.inflater.inflate(2130903141, null);
                        holder.icon = (ImageView) view.findViewById(2131362050);
                        holder.title = (TextView) view.findViewById(2131362008);
                        holder.amount = (TextView) view.findViewById(2131362133);
                        holder.validity = (TextView) view.findViewById(2131361976);
                        holder.period = (TextView) view.findViewById(2131362132);
                        view.setTag(holder);
                    }
                    holder.title.setText(coupon.name);
                    // With a null amount the field keeps whatever text the row already had.
                    if (coupon.amount != null) {
                        holder.amount.setText(coupon.amount.getDisplayText());
                    }
                    // A null expiry hides the line, so a reused row does not show another coupon's
                    // expiry.
                    if (coupon.expiry != null) {
                        holder.validity.setVisibility(View.VISIBLE);
                        holder.validity.setText(String.format(this.activity.getResources().getString(2131165670), new Object[]{coupon.expiry.text}));
                    } else {
                        holder.validity.setVisibility(View.GONE);
                    }
                    // With hasPeriod, each '-' in the dates becomes '.', so startDate "1-2" and
                    // endDate "3-4" give the prefix string followed by "1.2-3.4". Without it, a
                    // second fixed string follows the prefix.
                    if (coupon.hasPeriod) {
                        holder.period.setText(this.context.getResources().getString(2131165669) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                    } else {
                        holder.period.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
                    }
                    // Only types 1 and 3 reach this point, so one of the two icons is always set.
                    if (coupon.type == 1) {
                        holder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
                    } else if (coupon.type == 3) {
                        holder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
                    }
                    return view;
                }
                // Detail row for types 1 and 3 with a nonzero id; type 2 detail rows use the same
                // layout and holder class, so a row built by either branch can be reused by the
                // other.
                CouponDetailHolder detailHolder;
                if (view != null && view.getTag() != null && view.getTag() instanceof CouponDetailHolder) {
                    detailHolder = (CouponDetailHolder) view.getTag();
                } else {
                    detailHolder = new CouponDetailHolder(this.activity);
                    view = this.inflater.inflate(2130903142, null);
                    detailHolder.icon = (ImageView) view.findViewById(2131362050);
                    detailHolder.title = (TextView) view.findViewById(2131362008);
                    detailHolder.amount = (TextView) view.findViewById(2131362133);
                    detailHolder.validity = (TextView) view.findViewById(2131361976);
                    detailHolder.code = (TextView) view.findViewById(2131362135);
                    detailHolder.useButton = (TextView) view.findViewById(2131362137);
                    detailHolder.detailButton = (TextView) view.findViewById(2131362136);
                    detailHolder.expiry = (TextView) view.findViewById(2131362134);
                    view.setTag(detailHolder);
                }
                detailHolder.title.setText(coupon.name);
                if (coupon.type == 1) {
                    detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
                } else if (coupon.type == 3) {
                    detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
                }
                // Shown again: a type 2 detail row that last used this view hid it.
                detailHolder.amount.setVisibility(View.VISIBLE);
                if (coupon.amount != null) {
                    detailHolder.amount.setText(coupon.amount.getDisplayText());
                }
                // validFrom and validTo are passed to the format string in that order.
                detailHolder.validity.setText(String.format(this.activity.getResources().getString(2131165680), new Object[]{coupon.validFrom, coupon.validTo}));
                // A null or empty code clears the field, so a recycled row drops the last code.
                if (coupon.code != null && !coupon.code.equals("")) {
                    detailHolder.code.setText(coupon.code);
                } else {
                    detailHolder.code.setText("");
                }
                // Unlike the type 2 branch, expiry here follows the coupon, so both of its
                // visibilities are set explicitly.
                if (coupon.expiry != null) {
                    detailHolder.expiry.setVisibility(View.VISIBLE);
                    detailHolder.expiry.setText(String.format(this.activity.getResources().getString(2131165670), new Object[]{coupon.expiry.text}));
                } else {
                    detailHolder.expiry.setVisibility(View.GONE);
                }
                // New listeners are attached on every bind, so the buttons of a reused row act on
                // the coupon it now shows.
                detailHolder.useButton.setOnClickListener(new CouponUseClickListener(this, coupon));
                detailHolder.detailButton.setOnClickListener(new CouponDetailClickListener(this, coupon));
                return view;
            }
            // Type 2 uses its own icon in both row kinds, and in the detail row it hides amount
            // and expiry.
            case 2: {
                if (coupon.id == 0) {
                    CouponSimpleHolder simpleHolder;
                    // Same class check as above, so only a row built with CouponSimpleHolder is
                    // reused.
                    if (view != null && view.getTag() != null && view.getTag() instanceof CouponSimpleHolder) {
                        simpleHolder = (CouponSimpleHolder) view.getTag();
                    } else {
                        simpleHolder = new CouponSimpleHolder(this.activity);
                        view = this.inflater.inflate(2130903140, null);
                        simpleHolder.icon = (ImageView) view.findViewById(2131362050);
                        simpleHolder.title = (TextView) view.findViewById(2131362008);
                        simpleHolder.info = (TextView) view.findViewById(2131362132);
                        view.setTag(simpleHolder);
                    }
                    simpleHolder.title.setText(coupon.name);
                    simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
                    // Same period text as the summary row for types 1 and 3, and each path returns
                    // as soon as it is set.
                    if (coupon.hasPeriod) {
                        simpleHolder.info.setText(this.context.getResources().getString(2131165669) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                        return view;
                    }
                    simpleHolder.info.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
                    return view;
                }
                CouponDetailHolder detailHolder;
                if (view != null && view.getTag() != null && view.getTag() instanceof CouponDetailHolder) {
                    detailHolder = (CouponDetailHolder) view.getTag();
                } else {
                    detailHolder = new CouponDetailHolder(this.activity);
                    view = this.inflater.inflate(2130903142, null);
                    detailHolder.icon = (ImageView) view.findViewById(2131362050);
                    detailHolder.title = (TextView) view.findViewById(2131362008);
                    detailHolder.amount = (TextView) view.findViewById(2131362133);
                    detailHolder.validity = (TextView) view.findViewById(2131361976);
                    detailHolder.code = (TextView) view.findViewById(2131362135);
                    detailHolder.useButton = (TextView) view.findViewById(2131362137);
                    detailHolder.detailButton = (TextView) view.findViewById(2131362136);
                    detailHolder.expiry = (TextView) view.findViewById(2131362134);
                    view.setTag(detailHolder);
                }
                // Both fields are hidden for type 2; the branch for types 1 and 3 sets their
                // visibility again when it reuses this row.
                detailHolder.expiry.setVisibility(View.GONE);
                detailHolder.amount.setVisibility(View.GONE);
                detailHolder.title.setText(coupon.name);
                detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
                if (coupon.amount != null) {
                    detailHolder.amount.setText(coupon.amount.getDisplayText());
                }
                detailHolder.validity.setText(String.format(this.activity.getResources().getString(2131165680), new Object[]{coupon.validFrom, coupon.validTo}));
                if (coupon.code != null && !coupon.code.equals("")) {
                    detailHolder.code.setText(coupon.code);
                } else {
                    detailHolder.code.setText("");
                }
                // Type 2 rows get their own listener classes, which call the same activity methods
                // with the coupon id.
                detailHolder.useButton.setOnClickListener(new CouponType2UseClickListener(this, coupon));
                detailHolder.detailButton.setOnClickListener(new CouponType2DetailClickListener(this, coupon));
                return view;
            }
            default:
                return view;
        }
    }
}
