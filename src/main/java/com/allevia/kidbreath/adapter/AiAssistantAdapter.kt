/*
 * Renders a chat list with two row layouts, chosen per item from ChatEntity.type: 0 for the user's
 * own messages and 1 for received answers. Each type registers a listener that inflates its
 * binding in onCreate and later retrieves it from the item view with getBinding to set the text.
 * Sent rows also show the user's avatar.
 */
package com.allevia.kidbreath.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dylanc.viewbinding.getBinding
import com.allevia.kidbreath.R
import com.allevia.kidbreath.bean.ChatEntity
import com.allevia.kidbreath.databinding.RecyclerItemReceivedBinding
import com.allevia.kidbreath.databinding.RecyclerItemSendBinding
import com.allevia.kidbreath.utils.getUserInfo

class AiAssistantAdapter(data: List<ChatEntity>) : BaseMultiItemAdapter<ChatEntity>(data) {

    class SendVH(viewBinding: RecyclerItemSendBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ReceivedVH(viewBinding: RecyclerItemReceivedBinding) : RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        const val ItemSend = 0 // 我提的问题
        const val ItemReceive = 1 // GPT回答的问题
    }

    /**
     * The lambda at the end maps each position to its item's type, which selects one of the two
     * listeners registered here.
     */
    init {
        addItemType(ItemReceive, object : OnMultiItemAdapterListener<ChatEntity, ReceivedVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ReceivedVH {
                val binding = RecyclerItemReceivedBinding.inflate(LayoutInflater.from(context), parent, false)
                return ReceivedVH(binding)
            }

            override fun onBind(holder: ReceivedVH, position: Int, item: ChatEntity?) {
                val binding = holder.itemView.getBinding(RecyclerItemReceivedBinding::class.java)
                // A null item sets null text, which leaves the bubble empty.
                binding.tvGpt.text = item?.content
            }

        }).addItemType(ItemSend, object : OnMultiItemAdapterListener<ChatEntity, SendVH> {
            // The profile URL is read once, when the adapter is built, so later profile changes
            // show only in a new adapter.
            private val imgUrl = getUserInfo()?.profile

            // Sent rows span the full width in a grid layout; received rows keep the default span.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SendVH {
                val binding = RecyclerItemSendBinding.inflate(LayoutInflater.from(context), parent, false)
                return SendVH(binding)
            }

            override fun onBind(holder: SendVH, position: Int, item: ChatEntity?) {
                val binding = holder.itemView.getBinding(RecyclerItemSendBinding::class.java)

                binding.tvContent.text = item?.content
                // The placeholder stays visible while loading and when imgUrl is null.
                Glide.with(context).load(imgUrl).placeholder(R.mipmap.icon_yonghu_toux).into(binding.ivHead)
            }

        }).onItemViewType { position, list ->
            list[position].type
        }
    }
}
