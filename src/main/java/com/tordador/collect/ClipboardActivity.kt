/*
 * Lists clipboard strings read by ClipUtils. clipList is the same list instance the adapter holds,
 * so a reload clears and refills it and then notifies the adapter. Both the first load and
 * clearClipboard read the clipboard after a one-second delay.
 */
package com.tordador.collect

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.tordador.collect.adapter.ClipStringListAdapter
import com.tordador.collect.uitls.ClipUtils
import com.example.clipboard.R

class ClipboardActivity : AppCompatActivity() {
    private val clipList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clipboard)
        setupRecycler()
        loadClipboardData()
    }

    private fun loadClipboardData() {
        // The runnable runs 1000 ms later on the RecyclerView's handler.
        findViewById<RecyclerView>(R.id.recycler).postDelayed(object : Runnable {
            override fun run() {
                // Clearing in place, instead of replacing the list, keeps the adapter's reference
                // valid.
                clipList.clear()
                clipList.addAll(ClipUtils.getClipBoard(this@ClipboardActivity))
                findViewById<RecyclerView>(R.id.recycler).adapter?.notifyDataSetChanged()
            }
        }, 1000)
    }

    private fun setupRecycler() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = ClipStringListAdapter(clipList)
    }

    /**
     * Takes a View argument and reloads with the same delay after clearing.
     */
    fun clearClipboard(view: View) {
        ClipUtils.clearAllClipData(this)
        loadClipboardData()
    }
}
