package app.work

import java.util.LinkedHashSet
import java.util.UUID

import model.WorkSpec

/**
 * Base class holding a work request's id, spec and tags.
 */
public abstract class WorkRequestBase(
    val id: UUID,
    val workSpec: WorkSpec,
    val tags: LinkedHashSet<*>,
)
