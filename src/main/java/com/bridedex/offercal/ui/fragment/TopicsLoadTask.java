/*
 * Stores a page of fetched topics through the fragment's DAO in the background, updating stored
 * topics and inserting new ones. It then sets the spinner and footer state on the main thread.
 * offset and endReached are fragment fields shared with TopicsFragment. offset is advanced before
 * storing, so the next request continues after this page.
 */
package com.bridedex.offercal.ui.fragment;

import android.os.AsyncTask;

import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.model.Topic.TopicRequestData;
import com.bridedex.offercal.view.LoadState;

import java.util.ArrayList;
import java.util.List;

class TopicsLoadTask extends AsyncTask<Object, Object, Object> {

    final TopicRequestData request;
    final TopicsCallback callback;

    TopicsLoadTask(TopicsCallback callback, TopicRequestData request) {
        super();
        this.callback = callback;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object... args) {
        List<Topic> newUpdateTopics = new ArrayList<Topic>(request.data.topics);

        int size = request.data.topics.size();
        callback.fragment.offset = callback.fragment.offset + size;
        if (size > 0) {
            callback.fragment.endReached = false;
            // index advances only past new topics. A stored topic is updated and removed from the
            // copy in place, so the same index then points at the next topic. For example, [stored
            // A, new B] updates A, leaves [B] and ends with index 1.
            int index = 0;
            Topic storedTopic = null;
            for (int i = 0; i < size; i++) {
                // query if topic already exist
                storedTopic = callback.fragment.dao.findById(newUpdateTopics
                        .get(index).id, new Topic());
                if (storedTopic == null) {
                    // New topic
                    index++;
                } else {
                    // Existing topic, update the item
                    callback.fragment.dao.updateById(storedTopic.id, newUpdateTopics.get(index));
                    // Remove from the list
                    newUpdateTopics.remove(index);
                }
            }

            // Inserts only if some topic was new. On refresh, the stored topics are replaced by
            // the whole page; otherwise only the new ones are appended.
            if (index != 0) {
                if (callback.refresh) {
                    callback.fragment.dao.deleteCategory();
                    callback.fragment.dao.insertAll(request.data.topics);
                } else {
                    callback.fragment.dao.insertAll(newUpdateTopics);
                }
            }
        } else {
            callback.fragment.endReached = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object response) {
        super.onPostExecute(response);
        callback.fragment.setRefreshing(false);
        if (callback.fragment.endReached) {
            callback.fragment.mGridView.setState(LoadState.TheEnd);
            // Leaves the TheEnd footer on screen for one second before TopicsEndRunnable hides its
            // space.
            callback.fragment.mGridView.postDelayed(
                    new TopicsEndRunnable(this), 1000);
        } else {
            callback.fragment.mGridView.setState(LoadState.Idle);
        }
    }
}
