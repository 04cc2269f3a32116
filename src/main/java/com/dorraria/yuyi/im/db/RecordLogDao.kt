/*
 * Room generates the SQL for the recordLog table from these declarations; each method returns an
 * RxJava Completable or Maybe, so no query runs until it is subscribed.
 */
package com.dorraria.yuyi.im.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.dorraria.yuyi.im.db.entity.RecordLogEntity
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * @Description sqlite 操作语句
 */
@Dao
interface RecordLogDao  {

    @Insert
    fun insert(recordLogEntity: RecordLogEntity?): Completable

    /**
     * Unlike delete, this takes no argument and removes every row in the table.
     */
    @Query("DELETE FROM recordLog")
    fun deleteAll(): Completable

    /**
     * Removes the given records, matched by id.
     */
    @Delete
    fun delete(recordLogEntities: List<RecordLogEntity>): Completable

    @Query("SELECT * FROM recordLog")
    fun getAll(): Maybe<List<RecordLogEntity>>

}
