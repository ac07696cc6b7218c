package concept.listeners;

import android.view.View;

import com.skylinedynamics.concepts.views.ConceptViewHolder;

/*
    Forwards clicks on a Concept ViewHolder to its listener with the holder's adapter position
*/
public final class ConceptViewHolderClickListener implements View.OnClickListener {
  public final ConceptViewHolder holder;

  public ConceptViewHolderClickListener(final ConceptViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    final ConceptViewHolder holder = this.holder;
    // The position is read at click time, so it follows any row moves since binding. It can be
    // RecyclerView.NO_POSITION (-1) if the holder has been removed and layout has not run yet.
    holder.listener.onConceptClicked(holder.getAdapterPosition());
  }
}
