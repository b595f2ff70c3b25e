/*
 * An ImageView that turns Android touch input into AdMessage events, sent through its container's
 * sender as began, moved, ended or cancelled touches. Each handled action builds one AdParams with
 * the view id, session id, view-relative and container-relative coordinates and container.getId().
 * It then picks the message name from the action. The size, offset and session fields are public
 * and are read on every touch, so they must be set before touches arrive. matchesAdEvent lets
 * callers test whether an incoming message targets this view.
 */
package ads.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

public final class AdTouchView extends ImageView {
    public final int viewId;
    public final AdMessage sender;
    public final AdContainerInfo container;
    public String adUrl;
    public String adSessionId;

    public int viewHeight;

    public int viewWidth;

    public int containerOffsetX;
    public int containerOffsetY;

    public boolean isVisibleOnScreen;
    public boolean isTouchEnabled;
    public boolean isTouchTracked;

    public AdTouchView(Context context,
                       AdMessage sender,
                       int viewId,
                       AdContainerInfo container) {
        super(context);
        this.viewId = viewId;
        this.sender = sender;
        this.container = container;
    }

    public static boolean matchesAdEvent(AdTouchView view, AdMessage event) {
        // True only when the message's id, container_id and ad_session_id all equal viewId, the
        // container's containerId and the container's adSessionId. This is the container's
        // adSessionId, not this view's own adSessionId field.
        return event.params.getInt("id") == view.viewId && event.params.getInt("container_id") == view.container.containerId && event.params.getString("ad_session_id").equals(view.container.adSessionId);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The session and its store are fetched for every action, including ones that end up
        // returning false.
        AdSession session = AdServices.instance.getCurrentSession();
        AdSessionStore adSessionStore = session.getStore();
        // Masking strips the pointer-index bits, so POINTER_DOWN and POINTER_UP for any finger
        // match their constants.
        int touchEvent = event.getAction() & MotionEvent.ACTION_MASK;
        switch (touchEvent) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
                // These are the first pointer's coordinates, truncated toward zero; the pointer
                // cases below overwrite them in touchParams.
                int x = (int) event.getX();
                int y = (int) event.getY();
                AdParams touchParams = new AdParams();
                AdServices.instance.putInt(viewId, touchParams, "view_id");
                AdServices.instance.putString(touchParams, "ad_session_id", adSessionId);
                // Container coordinates are the view coordinates shifted by the view's offset,
                // e.g. containerOffsetX 100 and x 20 give container_x 120.
                AdServices.instance.putInt(containerOffsetX + x, touchParams, "container_x");
                AdServices.instance.putInt(containerOffsetY + y, touchParams, "container_y");
                AdServices.instance.putInt(x, touchParams, "view_x");
                AdServices.instance.putInt(y, touchParams, "view_y");
                // The id key holds container.getId(), while the view's own id goes under view_id.
                AdServices.instance.putInt(container.getId(), touchParams, "id");

                switch (touchEvent) {
                    case MotionEvent.ACTION_DOWN:
                        AdMessage began = new AdMessage(container.sender, touchParams, "AdContainer.on_touch_began");
                        began.send();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // The pointer index is packed into the action's upper bits, e.g. action
                        // 0x0105 gives (0x0105 & 0xff00) >> 8 = 1, the second finger.
                        int pointer_down_index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        AdServices.instance.putInt((int) event.getX(pointer_down_index)+containerOffsetX, touchParams, "container_x");
                        AdServices.instance.putInt((int) event.getY(pointer_down_index)+containerOffsetY, touchParams, "container_y");
                        AdServices.instance.putInt((int) event.getX(pointer_down_index), touchParams, "view_x");
                        AdServices.instance.putInt((int) event.getY(pointer_down_index), touchParams, "view_y");
                        AdMessage ptrBegan = new AdMessage(container.sender, touchParams, "AdContainer.on_touch_began");
                        ptrBegan.send();
                        break;
                    case MotionEvent.ACTION_UP:
                        // For a non-fullscreen container, the session's current container is
                        // looked up by this view's adSessionId before the message is sent.
                        if( !container.isFullscreen) {
                            session.container = adSessionStore.sessions.get(adSessionId);
                        }

                        // Bounds are strict, so a release exactly on an edge counts as outside:
                        // with viewWidth 200, x of 0 or 200 sends on_touch_cancelled.
                        if(x > 0 && x < viewWidth && y > 0 && y < viewHeight) {
                            AdMessage ended = new AdMessage(container.sender, touchParams, "AdContainer.on_touch_ended");
                            ended.send();
                        }

                        else {
                            AdMessage cancel = new AdMessage(container.sender, touchParams, "AdContainer.on_touch_cancelled");
                            cancel.send();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // Same end-or-cancel rule as ACTION_UP, but the coordinates and the bounds
                        // test use the lifted finger, not the first one.
                        int pointer_up_index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        int tmpX = (int) event.getX(pointer_up_index);
                        int tmpY = (int) event.getY(pointer_up_index);
                        AdServices.instance.putInt((int) event.getX(pointer_up_index)+containerOffsetX, touchParams, "container_x");
                        AdServices.instance.putInt((int) event.getY(pointer_up_index)+containerOffsetY, touchParams, "container_y");
                        AdServices.instance.putInt((int) event.getX(pointer_up_index), touchParams, "view_x");
                        AdServices.instance.putInt((int) event.getY(pointer_up_index), touchParams, "view_y");
                        if( !container.isFullscreen) {
                            session.container = adSessionStore.sessions.get(adSessionId);
                        }
                        if(tmpX > 0 && tmpX < viewWidth && tmpY > 0 && tmpY < viewHeight) {
                            AdMessage ended = new AdMessage(container.sender, touchParams, "AdContainer.on_touch_ended");
                            ended.send();
                        }

                        else {
                            AdMessage cancelled = new AdMessage(container.sender, touchParams, "AdContainer.on_touch_cancelled");
                            cancelled.send();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        AdMessage cancel = new AdMessage(container.sender, touchParams, "AdContainer.on_touch_cancelled");
                        cancel.send();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        AdMessage move = new AdMessage(container.sender, touchParams, "AdContainer.on_touch_moved");
                        move.send();
                        break;
                    default:
                        break;
                }

                // Returning true consumes the touch, so the view keeps getting the rest of the
                // gesture after ACTION_DOWN. Other actions fall to false and are left for other
                // handlers.
                return true;
            default:
                return false;
        }
    }
}
