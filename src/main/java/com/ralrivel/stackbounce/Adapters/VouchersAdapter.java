/*
 * Shows a list of vouchers with their coin cost and locks each voucher that costs more than the
 * coins UserManager reports for the user. onBindViewHolder reads the balance on every bind to set
 * the lock view and the animation state. A tap goes through forwardItemClick into handleItemClick,
 * which checks the same balance again before reporting the voucher to the listener. The adapter
 * keeps the list it was given rather than a copy, so callers must follow changes to that list with
 * the usual adapter notify calls.
 */
package com.ralrivel.stackbounce.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.stackbounce.Interfaces.RecyclerItemClickListener;
import com.ralrivel.stackbounce.Models.VoucherModel;
import com.ralrivel.stackbounce.R;
import com.ralrivel.stackbounce.User.UserManager;
import com.ralrivel.stackbounce.Utils.ActivityClickListener;
import com.ralrivel.stackbounce.Utils.CustomUtils;
import com.ralrivel.stackbounce.databinding.ItemVouchersBinding;

import java.util.ArrayList;

public class VouchersAdapter extends RecyclerView.Adapter<VouchersAdapter.ViewHolder> {
    private final Context context;
    private final UserManager userManager;
    private final ArrayList<VoucherModel> vouchers;
    private final RecyclerItemClickListener<VoucherModel> listener;

    public VouchersAdapter(Context context, UserManager userManager, ArrayList<VoucherModel> vouchers, RecyclerItemClickListener<VoucherModel> listener) {
        this.context = context;
        this.userManager = userManager;
        this.vouchers = vouchers;
        this.listener = listener;
    }

    /**
     * Repeats the balance check from binding, so a tap on a locked voucher does nothing. With 4000
     * coins and a voucher costing 5000, the method returns before the listener runs.
     */
    private void handleItemClick(ViewHolder holder, View v) {
        VoucherModel voucher = vouchers.get(holder.getAdapterPosition());
        if (userManager.getUserCoins() < voucher.getCoins()) return;
        listener.onItemClick(voucher, holder.getAdapterPosition());
    }

    /**
     * Static entry point that lets code outside the adapter run the private click check for a
     * given holder.
     */
    public static void forwardItemClick(VouchersAdapter adapter, ViewHolder holder, View v) {
        adapter.handleItemClick(holder, v);
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VoucherModel voucher = vouchers.get(position);
        holder.binding.txtCoins.setText(CustomUtils.FormattingUtils.formatNumber(voucher.getCoins()));
        // An equal balance counts as affordable, so 5000 coins unlock a 5000-coin voucher, hide
        // the lock and play the animation. Any lower balance shows the lock and pauses the
        // animation. Both branches set the state because holders are recycled and would otherwise
        // keep the previous item's visibility.
        if(userManager.getUserCoins() >= voucher.getCoins()) {
            holder.binding.viewLock.setVisibility(View.GONE);
            holder.binding.lottie.playAnimation();
        } else {
            holder.binding.viewLock.setVisibility(View.VISIBLE);
            holder.binding.lottie.pauseAnimation();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVouchersBinding binding = ItemVouchersBinding.inflate(LayoutInflater.from(context), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // The fade-in runs only when a holder is created, so a recycled holder rebound to a new
        // position does not animate again.
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in));
        // Each holder gets one listener when it is created, so the click path looks up the
        // holder's position at tap time instead of the position it had at binding.
        holder.itemView.setOnClickListener(new ActivityClickListener(this, 4, holder));
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemVouchersBinding binding;
        public ViewHolder(ItemVouchersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
