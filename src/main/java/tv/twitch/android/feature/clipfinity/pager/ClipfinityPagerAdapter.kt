/*
 * Backs a ViewPager2 with one ClipfinityFragment per PageViewModel, held in a private list that is
 * replaced, appended to or cleared; every change calls notifyDataSetChanged so the pager re-reads
 * count and ids.
 */
package tv.twitch.android.feature.clipfinity.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import javax.inject.Inject
import tv.twitch.android.feature.clipfinity.item.ClipfinityFragment
import tv.twitch.android.models.clips.ClipModel

class ClipfinityPagerAdapter @Inject constructor(fragment: Fragment) :
	FragmentStateAdapter(fragment) {
	private val data = mutableListOf<PageViewModel>()

	fun updateData(newData: List<PageViewModel>) {
		data.apply {
			clear()
			addAll(newData)
		}
		notifyDataSetChanged()
	}

	fun appendData(list: List<PageViewModel>) {
		data.addAll(list)
		notifyDataSetChanged()
	}

	fun clearData() {
		data.clear()
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = data.size

	/**
	 * Each page fragment receives only its clip, as a parcelable under the "parcelable_model" key.
	 */
	override fun createFragment(position: Int): Fragment =
		ClipfinityFragment().apply {
			arguments = Bundle().apply {
				putParcelable(
					"parcelable_model",
					data[position].clip
				)
			}
		}

	/**
	 * A page's id follows its clip slug's hash, so it survives list shifts; a null slug falls back
	 * to the position, e.g. 3.
	 */
	override fun getItemId(position: Int): Long =
		data[position].clip.clipSlugId?.hashCode()?.toLong() ?: position.toLong()

	/**
	 * FragmentStateAdapter drops saved fragments whose id fails this check. Ids are matched against
	 * getItemId's for each position.
	 */
	override fun containsItem(itemId: Long): Boolean =
		data.indices.any { getItemId(it) == itemId }

	fun getClipAtPosition(position: Int): ClipModel = data[position].clip
}
