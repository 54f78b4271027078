/*
 * Shows age labels as buttons and highlights at most the row whose position equals selectedAge. A
 * tap stores that row's position, passes its label to onAgeSelected and rebinds every row so the
 * highlight moves.
 */
package age.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.databinding.ItemTextBinding
import extensions.setOnClick as setOnSafeClickListener

/**
 * A defaultSelect of -1 matches no position, so no row starts highlighted.
 */
class AgeAdapter(
    private val defaultSelect : Int = -1,
    private val ageList: List<String>,
    private val onAgeSelected: (String) -> Unit
) : RecyclerView.Adapter<AgeAdapter.AgeViewHolder>() {

    private var selectedAge = defaultSelect

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeViewHolder {
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgeViewHolder, position: Int) {
        holder.bindAge(ageList[position], position)
    }

    override fun getItemCount(): Int = ageList.size

    inner class AgeViewHolder(private val binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindAge(age: String, position: Int) {
            binding.btnAge.text = age

            if(position == selectedAge){
                binding.btnAge.setBackgroundResource(ViewIds.bgSelected)
            } else{
                binding.btnAge.setBackgroundResource(ViewIds.bgUnselected)
            }

            binding.btnAge.setOnSafeClickListener {
                selectedAge = position
                onAgeSelected(age)
                // All rows must be rebound so the old highlight is cleared, not just the new one
                // drawn.
                notifyDataSetChanged()
            }
        }
    }
}
