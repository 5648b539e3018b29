/*
 * Lists the apps whose activities can open audio and lets the user pick one, saving that app's
 * package name as the observed music player through preferenceAndUtils. initView injects
 * dependencies and sets up the toolbar and list. initData then queries the package manager and
 * fills the list, so initView must run first because initData uses the playerRecyclerView assigned
 * there. The inner adapter binds each result's label, icon and radio button, and unchecks the
 * other on-screen radios when one row is chosen.
 */
package com.allelin.controlcenter.view

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.allelin.controlcenter.R
import com.allelin.controlcenter.base.BaseActivity
import com.allelin.controlcenter.utils.PreferenceAndUtils
import java.io.File
import javax.inject.Inject

class SelectMusicPlayerActivity : BaseActivity() {
    lateinit var adapter: MusicPlayerAdapter
    lateinit var playerRecyclerView: RecyclerView

    @Inject
    lateinit var preferenceAndUtils: PreferenceAndUtils
    override fun initView() {
        activityComponent.inject(this)
        playerRecyclerView = findViewById(R.id.player_recycler_view)
        playerRecyclerView.layoutManager = LinearLayoutManager(this)
        setSupportActionBar(findViewById(R.id.player_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.select_player_title)
    }

    override fun initData() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.fromFile(File("content://media/internal/audio/media")), "audio/*")
        val playerList: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
        adapter = MusicPlayerAdapter(this, playerList)
        playerRecyclerView.adapter = adapter
    }

    /**
     * The toolbar's up arrow, enabled in initView, closes the screen, while other items fall
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_player

    }


    /**
     * Inner so it can reach the activity's preferenceAndUtils and packageManager.
     */
    inner class MusicPlayerAdapter(
        var context: Context,
        var playerList: List<ResolveInfo>
    ) : RecyclerView.Adapter<MusicPlayerAdapter.MusicPlayerVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicPlayerVH {
            val view = LayoutInflater.from(context).inflate(
                R.layout.music_player_item,
                parent,
                false
            )
            var vh = MusicPlayerVH(view)
            // Tapping the name clears the radio in each attached child of the list, where indices
            // past the child count give null and are skipped. It then checks this row and saves
            // its package. vh.adapterPosition is read at click time because the holder may since
            // have been bound to a different row.
            vh.view.findViewById<TextView>(R.id.music_item_name).setOnClickListener {
                for (i in 0 until playerList.count()) {
                    parent.getChildAt(i)?.findViewById<RadioButton>(R.id.music_item_radio)
                        ?.isChecked = false
                }
                view.findViewById<RadioButton>(R.id.music_item_radio).isChecked = true
                preferenceAndUtils.setObservedMusicPlayer(playerList[vh.adapterPosition].activityInfo.packageName)
            }
            // isPressed is true only for a user touch, so the programmatic isChecked changes made
            // in onBindView and in the clearing loops do not rewrite the stored player. takeIf
            // keeps the touched button itself checked.
            vh.view.findViewById<RadioButton>(R.id.music_item_radio).setOnCheckedChangeListener { buttonV,isChecked->
                if (buttonV.isPressed){
                    for (i in 0 until playerList.count()) {
                        parent.getChildAt(i)?.findViewById<RadioButton>(R.id.music_item_radio)
                            ?.takeIf { it != buttonV }?.isChecked = false
                    }
                    preferenceAndUtils.setObservedMusicPlayer(playerList[vh.adapterPosition].activityInfo.packageName)
                }
            }
            return vh
        }

        override fun getItemCount(): Int {
            return playerList.size
        }

        override fun onBindViewHolder(holder: MusicPlayerVH, position: Int) {
            holder.onBindView(position)

        }

        inner class MusicPlayerVH(var view: View) :
            RecyclerView.ViewHolder(view) {

            fun onBindView(position: Int) {
                view.findViewById<TextView>(R.id.music_item_name).text = playerList[position]
                    .loadLabel(packageManager).toString()
                view.findViewById<ImageView>(R.id.music_item_icon)
                    .setImageDrawable(playerList[position].loadIcon(packageManager))


                // Both branches are needed because a recycled view keeps its previous row's check
                // state. A view moved from the saved player's row to another row would otherwise
                // still show as checked.
                if (playerList[position].activityInfo.packageName == preferenceAndUtils.observedMusicPlayer) {
                    view.findViewById<RadioButton>(R.id.music_item_radio).isChecked = true
                } else {
                    view.findViewById<RadioButton>(R.id.music_item_radio).isChecked = false
                }


            }
        }
    }
}
