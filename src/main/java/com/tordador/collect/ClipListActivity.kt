/*
 * Shows the clipboard entries held by ClipDataListenerService and exchanges Messenger messages
 * with it. Once bound, it sends what=0 with replyTo set. Replies come back to handleMessage on the
 * main looper: what=0 carries a whole list to append, and what=1 carries a single new entry to put
 * at the top. Deleting sends what=2 with the removed beans, and a disconnect sends what=-1 with
 * the reply Messenger in obj. The adapter's dataList is the single list that both the UI and these
 * messages change.
 */
package com.tordador.collect

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.tordador.collect.adapter.ClipDataListAdapter
import com.tordador.collect.adapter.OnClipSelectChangedListener
import com.tordador.collect.bean.ClipDataBean
import com.tordador.collect.service.ClipDataListenerService
import com.example.clipboard.R

open class ClipListActivity : AppCompatActivity(), Handler.Callback, OnClipSelectChangedListener {
    private val connection = object : ServiceConnection {
        // This only sends if a connection was made before; serviceMessenger is not reset here.
        override fun onServiceDisconnected(name: ComponentName?) {
            // Here replyMessenger travels in obj, not replyTo.
            serviceMessenger?.also {
                val message = Message.obtain()
                message.what = -1
                message.obj = replyMessenger
                sendMessage(message)
            }
        }

        // A null binder is ignored, and serviceMessenger stays null.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            service?.also {
                serviceMessenger = Messenger(it)
                val message = Message.obtain()
                message.what = 0
                message.replyTo = replyMessenger
                sendMessage(message)
            }
        }
    }

    /**
     * The handler runs on the main looper with this activity as its callback, so service replies
     * can touch views directly.
     */
    private val replyMessenger = Messenger(Handler(Looper.getMainLooper(), this))
    /**
     * This stays null until the service connects, and until then sendMessage drops every message.
     */
    private var serviceMessenger: Messenger? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clipboard)
        findViewById<TextView>(R.id.tv_bar_title).text = "粘贴板管理"
        findViewById<ImageView>(R.id.iv_bar_icon).setOnClickListener {
            finish()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        val dataList = ArrayList<ClipDataBean>()
        val adapter = ClipDataListAdapter(dataList)
        adapter.setSelectedListener(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))

        val intent = Intent(this, ClipDataListenerService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. The result arrives through
        // connection.
        bindService(intent, connection, Context.BIND_AUTO_CREATE)

        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            deleteSelected()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the bindService call in onCreate.
        unbindService(connection)
    }

    override fun handleMessage(msg: Message?): Boolean {
        if (msg != null) {
            when (msg.what) {
                0 -> {
                    val recyclerView = findViewById<RecyclerView>(R.id.recycler)
                    val adapter = recyclerView?.adapter as? ClipDataListAdapter
                    if (adapter != null) {
                        // as? checks only that obj is a List. The element type is not checked,
                        // because of erasure.
                        val dataList = msg.obj as? List<ClipDataBean>
                        if (dataList != null) {
                            // Appends to the list, so a second what=0 reply adds its entries again
                            // after the existing ones.
                            adapter.dataList.addAll(dataList)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                1 -> {
                    val recyclerView = findViewById<RecyclerView>(R.id.recycler)
                    val adapter = recyclerView?.adapter as? ClipDataListAdapter
                    if (adapter != null) {
                        val singleData = msg.obj as? ClipDataBean
                        if (singleData != null) {
                            // The newest entry goes to index 0, and only that row is announced as
                            // inserted.
                            adapter.dataList.add(0, singleData)
                            adapter.notifyItemInserted(0)
                        }
                    }
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }

    override fun onDataSelectedChanged(position: Int, bean: ClipDataBean) {
        // Rebinds the one row so that its checked state is redrawn.
        findViewById<RecyclerView>(R.id.recycler)?.adapter?.notifyItemChanged(position)
    }

    private fun deleteSelected() {
        val deleteList = ArrayList<ClipDataBean>()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        val adapter = recyclerView?.adapter as? ClipDataListAdapter
        if (adapter != null) {
            adapter.dataList.forEach { bean ->
                if (bean.isChecked) {
                    deleteList.add(bean)
                }
            }
            // This checks the whole list, not deleteList. For example, with 3 entries and none
            // checked, nothing is removed but what=2 is still sent with an empty list.
            if (adapter.dataList.size > 0) {
                adapter.dataList.removeAll(deleteList)
                adapter.notifyDataSetChanged()
                val message = Message.obtain()
                message.what = 2
                message.obj = deleteList
                sendMessage(message)
            }
        }
    }

    /**
     * Send failures such as RemoteException are only logged.
     */
    private fun sendMessage(message: Message) {
        try {
            serviceMessenger?.send(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
