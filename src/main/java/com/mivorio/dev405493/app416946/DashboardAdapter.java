/*
 * Grid adapter for dashboard entries: titles and subtitles come from fixed string arrays, and
 * icons are fetched asynchronously through an IconLoader backed by an LruIconCache. getView
 * recycles rows through a ViewHolder and reads the icon from the cache, or queues a LoadRequest
 * and starts the loader's worker thread. The thumbnail is tagged with its position so a late
 * callback through WeakImageTarget only updates a view that still shows that row. recycle releases
 * the icon resources.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class DashboardAdapter extends BaseAdapter {

    private Bitmap placeholderBitmap = null;
    private TypedArray iconArray;
    private final Context context;
    private String[] titles;
    private String[] subtitles;
    private int accentColor;
    private final boolean subtitlesEnabled;
    private IconLoader iconLoader = null;

    protected final LayoutInflater inflater;
    protected int rowLayoutId;
    protected int titleId;
    protected int subtitleId;
    protected int thumbnailId;
    
    /**
     * getCount uses titles.length while getView indexes subtitles by the same position, so both
     * arrays need at least as many entries as titles.
     */
    public DashboardAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        
        rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;
        subtitlesEnabled = true;
        
        final Resources resources = context.getResources();
        // Without Resources, no arrays, loader or color are read; only the default color below is
        // set.
        if (resources != null) {
            titles = resources.getStringArray(R.array.activity_000_titles);
            subtitles = resources.getStringArray(R.array.activity_000_subtitles);
            iconLoader = new IconLoader(new LruIconCache(context), context);
            
            // Returning here skips the default color, so a missing color resource is the only path
            // that reaches the fixed value below.
            try {
                accentColor = resources.getColor(R.color.secondary_color);
                return;
            } catch (Resources.NotFoundException e) {
                // fall back to the default color below
            }
        }
        accentColor = 0xff0084c1;
    }
    
    /**
     * Releases the icon TypedArrays; refreshResources, or LoadWorker on demand, obtains them
     * again.
     */
    public void recycle() {
        if (iconArray != null) {
            iconArray.recycle();
        }

        if (iconLoader != null) {
            iconLoader.recycleIcons();
        }
    }
    
    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves, and the arrays are assigned only in the constructor,
        // so a position keeps its id.
        return true;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
    
    public void refreshResources(Context context) {
        if (context != null && iconLoader != null) {
            final Resources res = context.getResources();
            if (res != null) {
                iconLoader.reloadIcons(res);
            }
        }
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        // A row is inflated only when no recycled view is supplied, and its child views are looked
        // up once and kept in the tag.
        if (result == null) {
            result = inflater.inflate(rowLayoutId, parent, false);
            if (result != null) {
                final ViewHolder holder = new ViewHolder();
                holder.titleView = (TextView) result.findViewById(titleId);
                holder.subtitleView = (TextView) result.findViewById(subtitleId);
                holder.thumbnailView = (ImageView) result.findViewById(thumbnailId);
                result.setTag(holder);
            }
        }
        
        if (result != null) {
            final ViewHolder holder = (ViewHolder) result.getTag();
            if (holder != null) {
                if (holder.thumbnailView != null) {
                    final WeakImageTarget target = new WeakImageTarget(holder.thumbnailView, position);
                    // Tagging with the position lets WeakImageTarget drop a late result: a load
                    // for position 3 is ignored if the recycled view now carries tag 7.
                    holder.thumbnailView.setTag(Integer.valueOf(position));

                    // use the cached icon, or queue it for loading on the worker thread
                    final IconLoader loader = iconLoader;
                    Drawable drawable = null;
                    if (loader.cache.contains(position)) {
                        drawable = loader.cache.get(position);
                    }
                    if (drawable == null) {
                        // On a cache miss the request is queued; a Thread cannot be restarted, so
                        // a terminated worker is replaced by a new one, while a running worker
                        // picks the request up in its loop.
                        final LoadRequest request = new LoadRequest(loader, (byte) 0);
                        request.iconId = position;
                        request.target = target;
                        loader.queue.add(request);
                        if (loader.workerThread.getState() == Thread.State.NEW) {
                            loader.workerThread.start();
                        } else if (loader.workerThread.getState() == Thread.State.TERMINATED) {
                            loader.workerThread = new Thread(loader.loadWorker);
                            loader.workerThread.start();
                        }
                    }

                    if (drawable != null) {
                        holder.thumbnailView.setImageDrawable(drawable);
                        // Clearing the tag makes any pending callback for this view ignore itself,
                        // since the cached icon is already shown.
                        holder.thumbnailView.setTag(null);
                    } else {
                        // Blanks the image so a recycled row does not show the previous row's icon
                        // while this one loads.
                        holder.thumbnailView.setImageBitmap(null);
                    }
                }
                
                if (holder.subtitleView != null) {
                    final String subtitle = subtitles[position];
                    holder.subtitleView.setText(subtitle);
                    // An empty subtitle is hidden with GONE rather than left as blank text.
                    if (subtitlesEnabled && !subtitle.equals("")) {
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    } else {
                        holder.subtitleView.setVisibility(View.GONE);
                    }
                }

                if (holder.titleView != null) {
                    holder.titleView.setText(titles[position]);
                }
            }
        }
        return result;
    }
    
}
