/*
 * Shows a list of image URLs, one per row, loading each with Glide into the row's image view. The
 * logo placeholder is shown until the image loads, and also when the item is null.
 */
package com.allevia.kidbreath.adapter

import com.bumptech.glide.Glide
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.databinding.RecyclerItemDeviceDescribeBinding

class DeviceDescribeAdapter : BaseViewBindingQuickAdapter<String, RecyclerItemDeviceDescribeBinding>() {

    override fun onViewAndData(holder: RecyclerItemDeviceDescribeBinding, position: Int, item: String?) {
        Glide.with(context).load(item).placeholder(R.mipmap.icon_hubanlogo).into(holder.ivDeviceDescribe)
    }
}
